package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.TicketFolderDetailModule;
import cn.melvono.dy.motv.mvp.ui.activity.TicketFolderDetailActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of TicketFolderDetailActivity: the presenter with its model and view, on
 * top of the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = TicketFolderDetailModule.class, dependencies = AppComponent.class)
public interface TicketFolderDetailComponent {
    void inject(TicketFolderDetailActivity activity);

    @Component.Builder
    interface Builder {
        Builder ticketFolderDetailModule(TicketFolderDetailModule module);

        Builder appComponent(AppComponent appComponent);

        TicketFolderDetailComponent build();
    }
}

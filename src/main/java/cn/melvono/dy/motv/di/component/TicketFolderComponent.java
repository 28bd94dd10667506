package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.TicketFolderModule;
import cn.melvono.dy.motv.mvp.ui.activity.TicketFolderActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of TicketFolderActivity: the presenter with its model and view, on top
 * of the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = TicketFolderModule.class, dependencies = AppComponent.class)
public interface TicketFolderComponent {
    void inject(TicketFolderActivity activity);

    @Component.Builder
    interface Builder {
        Builder ticketFolderModule(TicketFolderModule module);

        Builder appComponent(AppComponent appComponent);

        TicketFolderComponent build();
    }
}

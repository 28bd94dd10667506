package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.GiveTicketModule;
import cn.melvono.dy.motv.mvp.ui.activity.GiveTicketActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of GiveTicketActivity: the presenter with its model and view, on top of
 * the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = GiveTicketModule.class, dependencies = AppComponent.class)
public interface GiveTicketComponent {
    void inject(GiveTicketActivity activity);

    @Component.Builder
    interface Builder {
        Builder giveTicketModule(GiveTicketModule module);

        Builder appComponent(AppComponent appComponent);

        GiveTicketComponent build();
    }
}

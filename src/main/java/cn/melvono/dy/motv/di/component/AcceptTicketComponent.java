package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.AcceptTicketModule;
import cn.melvono.dy.motv.mvp.ui.activity.AcceptTicketActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of AcceptTicketActivity: the presenter with its model and view, on top
 * of the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = AcceptTicketModule.class, dependencies = AppComponent.class)
public interface AcceptTicketComponent {
    void inject(AcceptTicketActivity activity);

    @Component.Builder
    interface Builder {
        Builder acceptTicketModule(AcceptTicketModule module);

        Builder appComponent(AppComponent appComponent);

        AcceptTicketComponent build();
    }
}

package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.GivenTicketDetailModule;
import cn.melvono.dy.motv.mvp.ui.activity.GivenTicketDetailActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of GivenTicketDetailActivity: the presenter with its model and view, on
 * top of the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = GivenTicketDetailModule.class, dependencies = AppComponent.class)
public interface GivenTicketDetailComponent {
    void inject(GivenTicketDetailActivity activity);

    @Component.Builder
    interface Builder {
        Builder givenTicketDetailModule(GivenTicketDetailModule module);

        Builder appComponent(AppComponent appComponent);

        GivenTicketDetailComponent build();
    }
}

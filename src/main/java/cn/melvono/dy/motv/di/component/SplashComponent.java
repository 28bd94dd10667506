package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.SplashModule;
import cn.melvono.dy.motv.mvp.ui.activity.SplashActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of SplashActivity: the presenter with its model and view, on top of the
 * app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {
        Builder splashModule(SplashModule module);

        Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}

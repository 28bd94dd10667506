package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.FullScreenModule;
import cn.melvono.dy.motv.mvp.ui.activity.FullScreenActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of FullScreenActivity: the presenter with its model and view, on top of
 * the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = FullScreenModule.class, dependencies = AppComponent.class)
public interface FullScreenComponent {
    void inject(FullScreenActivity activity);

    @Component.Builder
    interface Builder {
        Builder fullScreenModule(FullScreenModule module);

        Builder appComponent(AppComponent appComponent);

        FullScreenComponent build();
    }
}

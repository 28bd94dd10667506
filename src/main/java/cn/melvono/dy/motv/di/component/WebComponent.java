package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.WebModule;
import cn.melvono.dy.motv.mvp.ui.activity.WebActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of WebActivity: the presenter with its model and view, on top of the
 * app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = WebModule.class, dependencies = AppComponent.class)
public interface WebComponent {
    void inject(WebActivity activity);

    @Component.Builder
    interface Builder {
        Builder webModule(WebModule module);

        Builder appComponent(AppComponent appComponent);

        WebComponent build();
    }
}

package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.AboutUsModule;
import cn.melvono.dy.motv.mvp.ui.activity.AboutUsActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of AboutUsActivity: the presenter with its model and view, on top of the
 * app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = AboutUsModule.class, dependencies = AppComponent.class)
public interface AboutUsComponent {
    void inject(AboutUsActivity activity);

    @Component.Builder
    interface Builder {
        Builder aboutUsModule(AboutUsModule module);

        Builder appComponent(AppComponent appComponent);

        AboutUsComponent build();
    }
}

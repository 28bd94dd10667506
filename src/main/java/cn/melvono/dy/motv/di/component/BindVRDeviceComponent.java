package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.BindVRDeviceModule;
import cn.melvono.dy.motv.mvp.ui.activity.BindVRDeviceActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of BindVRDeviceActivity: the presenter with its model and view, on top of
 * the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = BindVRDeviceModule.class, dependencies = AppComponent.class)
public interface BindVRDeviceComponent {
    void inject(BindVRDeviceActivity activity);

    @Component.Builder
    interface Builder {
        Builder bindVRDeviceModule(BindVRDeviceModule module);

        Builder appComponent(AppComponent appComponent);

        BindVRDeviceComponent build();
    }
}

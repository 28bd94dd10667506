package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.SettingModule;
import cn.melvono.dy.motv.mvp.ui.activity.SettingActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of SettingActivity: the presenter with its model and view, on top of the
 * app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {
    void inject(SettingActivity activity);

    @Component.Builder
    interface Builder {
        Builder settingModule(SettingModule module);

        Builder appComponent(AppComponent appComponent);

        SettingComponent build();
    }
}

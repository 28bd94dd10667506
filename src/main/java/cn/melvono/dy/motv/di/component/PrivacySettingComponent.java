package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.PrivacySettingModule;
import cn.melvono.dy.motv.mvp.ui.activity.PrivacySettingActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of PrivacySettingActivity: the presenter with its model and view, on top
 * of the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = PrivacySettingModule.class, dependencies = AppComponent.class)
public interface PrivacySettingComponent {
    void inject(PrivacySettingActivity activity);

    @Component.Builder
    interface Builder {
        Builder privacySettingModule(PrivacySettingModule module);

        Builder appComponent(AppComponent appComponent);

        PrivacySettingComponent build();
    }
}

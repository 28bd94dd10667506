package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.PayCompleteModule;
import cn.melvono.dy.motv.mvp.ui.activity.PayCompleteActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of PayCompleteActivity: the presenter with its model and view, on top of
 * the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = PayCompleteModule.class, dependencies = AppComponent.class)
public interface PayCompleteComponent {
    void inject(PayCompleteActivity activity);

    @Component.Builder
    interface Builder {
        Builder payCompleteModule(PayCompleteModule module);

        Builder appComponent(AppComponent appComponent);

        PayCompleteComponent build();
    }
}

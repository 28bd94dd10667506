package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.PayModule;
import cn.melvono.dy.motv.mvp.ui.activity.PayActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of PayActivity: the presenter with its model and view, on top of the
 * app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = PayModule.class, dependencies = AppComponent.class)
public interface PayComponent {
    void inject(PayActivity activity);

    @Component.Builder
    interface Builder {
        Builder payModule(PayModule module);

        Builder appComponent(AppComponent appComponent);

        PayComponent build();
    }
}

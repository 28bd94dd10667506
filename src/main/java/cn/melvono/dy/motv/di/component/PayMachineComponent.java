package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.PayMachineModule;
import cn.melvono.dy.motv.mvp.ui.activity.PayCrowdFinishActivity;
import cn.melvono.dy.motv.mvp.ui.activity.PayMachineActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of PayMachineActivity, PayCrowdFinishActivity: the presenter with its
 * model and view, on top of the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = PayMachineModule.class, dependencies = AppComponent.class)
public interface PayMachineComponent {
    void inject(PayMachineActivity activity);

    void inject(PayCrowdFinishActivity activity);

    @Component.Builder
    interface Builder {
        Builder payMachineModule(PayMachineModule module);

        Builder appComponent(AppComponent appComponent);

        PayMachineComponent build();
    }
}

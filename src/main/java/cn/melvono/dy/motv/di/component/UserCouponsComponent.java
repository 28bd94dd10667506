package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.UserCouponsModule;
import cn.melvono.dy.motv.mvp.contract.UserCouponsContract;
import cn.melvono.dy.motv.mvp.ui.activity.UserCouponsActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Builds the object graph of UserCouponsActivity: the presenter with its model and view, on top of
 * the app-wide objects of AppComponent.
 */
@FragmentScope
@Component(modules = UserCouponsModule.class, dependencies = AppComponent.class)
public interface UserCouponsComponent {
    void inject(UserCouponsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UserCouponsContract.View view);

        Builder appComponent(AppComponent appComponent);

        UserCouponsComponent build();
    }
}

package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.UserOherCouponsModule;
import cn.melvono.dy.motv.mvp.contract.UserOherCouponsContract;
import cn.melvono.dy.motv.mvp.ui.fragment.UserOtherCouponsFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Builds the object graph of UserOtherCouponsFragment: the presenter with its model and view, on
 * top of the app-wide objects of AppComponent.
 */
@FragmentScope
@Component(modules = UserOherCouponsModule.class, dependencies = AppComponent.class)
public interface UserOherCouponsComponent {
    void inject(UserOtherCouponsFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UserOherCouponsContract.View view);

        Builder appComponent(AppComponent appComponent);

        UserOherCouponsComponent build();
    }
}

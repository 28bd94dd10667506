package cn.melvono.dy.motv.di.component;

import cn.melvono.dy.motv.di.module.AvailableCouponFilmsModule;
import cn.melvono.dy.motv.mvp.ui.activity.AvailableCouponFilmsActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Builds the object graph of AvailableCouponFilmsActivity: the presenter with its model and view,
 * on top of the app-wide objects of AppComponent.
 */
@ActivityScope
@Component(modules = AvailableCouponFilmsModule.class, dependencies = AppComponent.class)
public interface CouponFilmsComponent {
    void inject(AvailableCouponFilmsActivity activity);

    @Component.Builder
    interface Builder {
        Builder availableCouponFilmsModule(AvailableCouponFilmsModule module);

        Builder appComponent(AppComponent appComponent);

        CouponFilmsComponent build();
    }
}

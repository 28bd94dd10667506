/*
 * Dagger module for the available-coupon-films screen that supplies a view and an
 * AvailableCouponFilmsModel as AvailableCouponFilmsCouponsContract types under ActivityScope. Its
 * methods are named provideCardRollView and provideCardRollModel, and the factory classes call
 * them by those names.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.AvailableCouponFilmsCouponsContract;
import cn.melvono.dy.motv.mvp.model.AvailableCouponFilmsModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AvailableCouponFilmsModule {
    private AvailableCouponFilmsCouponsContract.View view;

    /**
     * 构建AvailableCouponFilmsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AvailableCouponFilmsModule(AvailableCouponFilmsCouponsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AvailableCouponFilmsCouponsContract.View provideCardRollView() {
        // Returns the view from the constructor unchanged on every call.
        return this.view;
    }


    @ActivityScope
    @Provides
    AvailableCouponFilmsCouponsContract.Model provideCardRollModel(AvailableCouponFilmsModel model) {
        // Dagger builds AvailableCouponFilmsModel, and this method only exposes it as the
        // contract's Model type.
        return model;
    }
}

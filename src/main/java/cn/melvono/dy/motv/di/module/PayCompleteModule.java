/*
 * Dagger module for the pay-complete screen: it keeps the view given at construction and exposes
 * PayCompleteModel as the model contract, both with ActivityScope.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.PayCompleteContract;
import cn.melvono.dy.motv.mvp.model.PayCompleteModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PayCompleteModule {
    private PayCompleteContract.View view;

    /**
     * 构建PayCompleteModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PayCompleteModule(PayCompleteContract.View view) {
        // Accepted without checking; a null view is reported only when the provider's null check
        // runs.
        this.view = view;
    }

    @ActivityScope
    @Provides
    PayCompleteContract.View providePayCompleteView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PayCompleteContract.Model providePayCompleteModel(PayCompleteModel model) {
        // The injected PayCompleteModel passes straight through, typed as
        // PayCompleteContract.Model.
        return model;
    }


}

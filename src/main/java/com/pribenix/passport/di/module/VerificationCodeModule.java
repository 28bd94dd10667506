/*
 * Binds the VerificationCodeContract pair for one component under ActivityScope. The view is the
 * stored instance, and the model is a VerificationCodeModel, which turns the presenter's
 * object-valued maps into string maps before each request, exposed as the contract model.
 */
package com.pribenix.passport.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.mvp.contract.VerificationCodeContract;
import com.pribenix.passport.mvp.model.VerificationCodeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VerificationCodeModule {
    private VerificationCodeContract.View view;

    /**
     * 构建VerificationCodeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public VerificationCodeModule(VerificationCodeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VerificationCodeContract.View provideVerificationCodeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VerificationCodeContract.Model provideVerificationCodeModel(VerificationCodeModel model) {
        return model;
    }
}

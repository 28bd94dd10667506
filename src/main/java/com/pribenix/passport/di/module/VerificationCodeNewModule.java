/*
 * Binds the VerificationCodeNewContract pair: the view passed to the constructor and a
 * VerificationCodeNewModel, which passes its string maps straight to the API, both
 * activity-scoped. Keeping the view in a field lets the same instance be returned for every
 * request.
 */
package com.pribenix.passport.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.mvp.contract.VerificationCodeNewContract;
import com.pribenix.passport.mvp.model.VerificationCodeNewModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VerificationCodeNewModule {
    private VerificationCodeNewContract.View view;

    /**
     * 构建VerificationCodeNewModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public VerificationCodeNewModule(VerificationCodeNewContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VerificationCodeNewContract.View provideVerificationCodeNewView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VerificationCodeNewContract.Model provideVerificationCodeNewModel(VerificationCodeNewModel model) {
        return model;
    }
}

/*
 * Supplies the BackPwd view and model bindings. The view is the object passed to the constructor,
 * and the model is whatever BackPwdModel instance the component builds, returned as the contract
 * type. Both bindings are ActivityScope, so a component caches one of each.
 */
package com.pribenix.passport.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.mvp.contract.BackPwdContract;
import com.pribenix.passport.mvp.model.BackPwdModel;

import dagger.Module;
import dagger.Provides;

@Module
public class BackPwdModule {
    private BackPwdContract.View view;

    /**
     * 构建BackPwdModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BackPwdModule(BackPwdContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BackPwdContract.View provideBackPwdView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BackPwdContract.Model provideBackPwdModel(BackPwdModel model) {
        return model;
    }
}

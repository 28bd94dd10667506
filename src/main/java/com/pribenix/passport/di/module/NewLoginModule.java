/*
 * Binds LoginContract for a login screen, returning the constructor-supplied view and a LoginModel
 * typed as the contract Model. Both bindings are activity-scoped, so each component caches one
 * instance of each.
 */
package com.pribenix.passport.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.mvp.contract.LoginContract;
import com.pribenix.passport.mvp.model.LoginModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NewLoginModule {
    private LoginContract.View view;

    /**
     * 构建NewLoginModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public NewLoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideNewLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideNewLoginModel(LoginModel model) {
        return model;
    }
}

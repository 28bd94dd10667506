/*
 * Makes the SignNameContract view and model injectable. The view comes from the constructor
 * argument, the model is a SignNameModel that the graph must itself be able to construct, and both
 * bindings are activity-scoped.
 */
package com.pribenix.passport.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.mvp.contract.SignNameContract;
import com.pribenix.passport.mvp.model.SignNameModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SignNameModule {
    private SignNameContract.View view;

    /**
     * 构建SignNameModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SignNameModule(SignNameContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SignNameContract.View provideSignNameView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SignNameContract.Model provideSignNameModel(SignNameModel model) {
        return model;
    }
}

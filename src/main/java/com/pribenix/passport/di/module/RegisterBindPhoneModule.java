/*
 * Feeds the RegisterBindPhoneContract view and model into the object graph. The view is the
 * instance stored at construction and is returned unchanged on each request, while the model is a
 * RegisterBindPhoneModel obtained from the graph and returned as the contract interface, both
 * under ActivityScope.
 */
package com.pribenix.passport.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pribenix.passport.mvp.contract.RegisterBindPhoneContract;
import com.pribenix.passport.mvp.model.RegisterBindPhoneModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterBindPhoneModule {
    private RegisterBindPhoneContract.View view;

    /**
     * 构建RegisterBindPhoneModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RegisterBindPhoneModule(RegisterBindPhoneContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisterBindPhoneContract.View provideRegisterBindPhoneView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RegisterBindPhoneContract.Model provideRegisterBindPhoneModel(RegisterBindPhoneModel model) {
        return model;
    }
}

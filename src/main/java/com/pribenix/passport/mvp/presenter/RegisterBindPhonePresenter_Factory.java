/*
 * Dagger Factory that builds a RegisterBindPhonePresenter. get() calls the constructor with the
 * model and view from their providers, then sets the four @Inject fields through the members
 * injector's static setters. The six providers are held from construction and asked again on each
 * get(), so each call yields a newly constructed presenter. create wraps the providers into a
 * factory, while newRegisterBindPhonePresenter builds a presenter with no field injection at all.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.passport.mvp.contract.RegisterBindPhoneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterBindPhonePresenter_Factory implements Factory<RegisterBindPhonePresenter> {
    /**
     * Providers for the two constructor arguments; the remaining four feed the field setters in
     * get().
     */
    private final Provider<RegisterBindPhoneContract.Model> modelProvider;

    private final Provider<RegisterBindPhoneContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public RegisterBindPhonePresenter_Factory(
            Provider<RegisterBindPhoneContract.Model> modelProvider,
            Provider<RegisterBindPhoneContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public RegisterBindPhonePresenter get() {
        // Constructor first, then fields: the fields can only be set once the instance exists, and
        // they stay null until the lines below run.
        RegisterBindPhonePresenter instance = new RegisterBindPhonePresenter(modelProvider.get(), rootViewProvider.get());
        // Same order as injectMembers: error handler, application, image loader, app manager.
        RegisterBindPhonePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        RegisterBindPhonePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        RegisterBindPhonePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        RegisterBindPhonePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    public static RegisterBindPhonePresenter_Factory create(
            Provider<RegisterBindPhoneContract.Model> modelProvider,
            Provider<RegisterBindPhoneContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        // Only stores the providers; nothing is fetched from them until get() is called.
        return new RegisterBindPhonePresenter_Factory(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    public static RegisterBindPhonePresenter newRegisterBindPhonePresenter(
            RegisterBindPhoneContract.Model model, RegisterBindPhoneContract.View rootView) {
        // The returned presenter has null mErrorHandler, mApplication, mImageLoader and
        // mAppManager until the caller injects them, for example with the members injector.
        return new RegisterBindPhonePresenter(model, rootView);
    }
}

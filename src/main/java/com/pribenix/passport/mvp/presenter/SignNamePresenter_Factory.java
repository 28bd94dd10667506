/*
 * Dagger Factory for SignNamePresenter. Construction stores six providers. Each get() pulls the
 * model and view for the constructor, then pulls the four field values and writes them through
 * SignNamePresenter_MembersInjector's static setters. create is a static shortcut to the
 * constructor. newSignNamePresenter skips field injection, leaving those four fields null.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.passport.mvp.contract.SignNameContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignNamePresenter_Factory implements Factory<SignNamePresenter> {
    /**
     * Model and view providers feed the constructor; the other four supply the injected fields.
     */
    private final Provider<SignNameContract.Model> modelProvider;

    private final Provider<SignNameContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public SignNamePresenter_Factory(
            Provider<SignNameContract.Model> modelProvider,
            Provider<SignNameContract.View> rootViewProvider,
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
    public SignNamePresenter get() {
        // The presenter must exist before its fields can be set, so construction comes first and
        // injection follows.
        SignNamePresenter instance = new SignNamePresenter(modelProvider.get(), rootViewProvider.get());
        // Fields are set in the same order injectMembers uses, so both paths leave the presenter
        // in the same state.
        SignNamePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        SignNamePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        SignNamePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        SignNamePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    public static SignNamePresenter_Factory create(
            Provider<SignNameContract.Model> modelProvider,
            Provider<SignNameContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        // Builds the factory without touching any provider; dependencies are resolved lazily in
        // get().
        return new SignNamePresenter_Factory(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    public static SignNamePresenter newSignNamePresenter(
            SignNameContract.Model model, SignNameContract.View rootView) {
        // No fields are injected here, so initView and savePersonalInfo cannot run until
        // mApplication and mErrorHandler are supplied.
        return new SignNamePresenter(model, rootView);
    }
}

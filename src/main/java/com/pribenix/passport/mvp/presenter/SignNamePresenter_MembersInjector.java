/*
 * Dagger MembersInjector for SignNamePresenter. It holds four providers and, on injectMembers,
 * takes one value from each and assigns it to the matching package-private field through a static
 * setter. SignNamePresenter_Factory reuses those setters after calling the constructor, so both
 * paths write the fields the same way.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignNamePresenter_MembersInjector implements MembersInjector<SignNamePresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Holds the providers only; values are fetched per injectMembers call.
     */
    public SignNamePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
                                             Provider<Application> mApplicationProvider,
                                             Provider<ImageLoader> mImageLoaderProvider,
                                             Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * Static entry that wraps the four providers in a new injector.
     */
    public static MembersInjector<SignNamePresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
                                                            Provider<Application> mApplicationProvider,
                                                            Provider<ImageLoader> mImageLoaderProvider,
                                                            Provider<AppManager> mAppManagerProvider) {
        return new SignNamePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(SignNamePresenter instance) {
        // Every provider is asked again on each call; a second injection overwrites all four
        // fields.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * Direct field write with no checks; null is stored as given.
     */
    public static void injectMErrorHandler(SignNamePresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(SignNamePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(SignNamePresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(SignNamePresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}

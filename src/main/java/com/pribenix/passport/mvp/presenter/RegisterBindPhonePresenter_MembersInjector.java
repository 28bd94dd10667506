/*
 * Dagger MembersInjector that fills the four @Inject fields of a RegisterBindPhonePresenter that
 * already exists. injectMembers takes one value from each held provider and hands it to a static
 * setter. The factory calls those same setters directly right after the constructor. The setters
 * write package-private fields, so this class must stay in the presenter's package.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterBindPhonePresenter_MembersInjector implements MembersInjector<RegisterBindPhonePresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Keeps the providers for later injectMembers calls; none is queried here.
     */
    public RegisterBindPhonePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
                                                      Provider<Application> mApplicationProvider,
                                                      Provider<ImageLoader> mImageLoaderProvider,
                                                      Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * Returns a new injector over the given providers; nothing is fetched until injectMembers
     * runs.
     */
    public static MembersInjector<RegisterBindPhonePresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
                                                                     Provider<Application> mApplicationProvider,
                                                                     Provider<ImageLoader> mImageLoaderProvider,
                                                                     Provider<AppManager> mAppManagerProvider) {
        return new RegisterBindPhonePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(RegisterBindPhonePresenter instance) {
        // Each call asks every provider again, so an instance injected twice holds whatever the
        // providers returned on the second call.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * Plain assignment with no null check; passing null clears the field, the same effect as
     * onDestroy's clearing.
     */
    public static void injectMErrorHandler(RegisterBindPhonePresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(RegisterBindPhonePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(RegisterBindPhonePresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(RegisterBindPhonePresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}

/*
 * Builds VerificationCodePresenter for Dagger. get constructs the presenter with the model and
 * view from their providers. It then sets the four field dependencies through
 * VerificationCodePresenter_MembersInjector, taking each value from its provider on every call.
 * newVerificationCodePresenter builds an instance with no field injection, so its error handler
 * and AppManager stay null until injectMembers runs.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.passport.mvp.contract.VerificationCodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerificationCodePresenter_Factory implements Factory<VerificationCodePresenter> {
  private final Provider<VerificationCodeContract.Model> modelProvider;

  private final Provider<VerificationCodeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VerificationCodePresenter_Factory(Provider<VerificationCodeContract.Model> modelProvider,
      Provider<VerificationCodeContract.View> rootViewProvider,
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
  public VerificationCodePresenter get() {
    // Constructor arguments come first and the field setters run afterwards, so the presenter's
    // constructor cannot use the injected fields.
    VerificationCodePresenter instance = new VerificationCodePresenter(modelProvider.get(), rootViewProvider.get());
    VerificationCodePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VerificationCodePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VerificationCodePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VerificationCodePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Takes the providers in constructor order. Holding providers instead of values delays each
   * lookup until get, so whether instances are shared depends on how those providers are scoped.
   */
  public static VerificationCodePresenter_Factory create(
      Provider<VerificationCodeContract.Model> modelProvider,
      Provider<VerificationCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new VerificationCodePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static VerificationCodePresenter newVerificationCodePresenter(
      VerificationCodeContract.Model model, VerificationCodeContract.View rootView) {
    return new VerificationCodePresenter(model, rootView);
  }
}

/*
 * Builds VerificationCodeNewPresenter for dependency injection. get() first calls the constructor
 * with the model and view taken from their providers. It then fills the four @Inject fields
 * through the static setters of VerificationCodeNewPresenter_MembersInjector. Every call to get()
 * reads each provider again and returns a new presenter. The static
 * newVerificationCodeNewPresenter runs the constructor alone and skips field injection.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.passport.mvp.contract.VerificationCodeNewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A creation functor for instances of {@link VerificationCodeNewPresenter}.
 */
public final class VerificationCodeNewPresenter_Factory implements Factory<VerificationCodeNewPresenter> {
  /**
   * There are six providers, one for each constructor argument and each injected field. They are
   * stored here and read only when get() runs.
   */
  private final Provider<VerificationCodeNewContract.Model> modelProvider;

  private final Provider<VerificationCodeNewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VerificationCodeNewPresenter_Factory(
      Provider<VerificationCodeNewContract.Model> modelProvider,
      Provider<VerificationCodeNewContract.View> rootViewProvider,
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

  /**
   * Construction comes first because the fields can only be set on an existing instance. The
   * setters then run in the order the fields are declared in the presenter.
   */
  @Override
  public VerificationCodeNewPresenter get() {
    VerificationCodeNewPresenter instance = new VerificationCodeNewPresenter(modelProvider.get(), rootViewProvider.get());
    VerificationCodeNewPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VerificationCodeNewPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VerificationCodeNewPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VerificationCodeNewPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards the six providers to the constructor.
   */
  public static VerificationCodeNewPresenter_Factory create(
      Provider<VerificationCodeNewContract.Model> modelProvider,
      Provider<VerificationCodeNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new VerificationCodeNewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter through its constructor alone, so its four injected fields stay null until
   * something injects them.
   */
  public static VerificationCodeNewPresenter newVerificationCodeNewPresenter(VerificationCodeNewContract.Model model, VerificationCodeNewContract.View rootView) {
    return new VerificationCodeNewPresenter(model, rootView);
  }
}

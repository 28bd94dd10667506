/*
 * Produces BackPwdPresenter instances. get calls the constructor with a model and view from their
 * providers, then sets the error handler, Application, ImageLoader and AppManager fields through
 * BackPwdPresenter_MembersInjector. The six providers are kept and queried on every get, so each
 * call gives a new, fully injected presenter.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.passport.mvp.contract.BackPwdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BackPwdPresenter_Factory implements Factory<BackPwdPresenter> {
  private final Provider<BackPwdContract.Model> modelProvider;

  private final Provider<BackPwdContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public BackPwdPresenter_Factory(
      Provider<BackPwdContract.Model> modelProvider,
      Provider<BackPwdContract.View> rootViewProvider,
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
  public BackPwdPresenter get() {
    // Model and view must come first because the presenter's constructor needs them and the field
    // setters need an object.
    BackPwdPresenter instance = new BackPwdPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection follows the presenter's declaration order: error handler, Application,
    // ImageLoader, AppManager.
    BackPwdPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BackPwdPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BackPwdPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BackPwdPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor.
   */
  public static BackPwdPresenter_Factory create(
      Provider<BackPwdContract.Model> modelProvider,
      Provider<BackPwdContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BackPwdPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter without field injection, so all four injected fields are null and backPwd
   * would hand a null handler to ErrorHandleSubscriber.
   */
  public static BackPwdPresenter newBackPwdPresenter(
      BackPwdContract.Model model, BackPwdContract.View rootView) {
    return new BackPwdPresenter(model, rootView);
  }
}

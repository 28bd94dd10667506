/*
 * Dagger factory that builds AllTimesPresenter: each get() calls the constructor with a Model and
 * View from their providers, then sets the four @Inject fields through
 * AllTimesPresenter_MembersInjector. newAllTimesPresenter only runs the constructor, so its result
 * still has a null error handler, application, image loader and app manager until someone injects
 * them.
 */
package com.pribenix.mainticket.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.mainticket.mvp.contract.AllTimesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AllTimesPresenter_Factory implements Factory<AllTimesPresenter> {
  /**
   * One provider per dependency; each is asked again on every get(), so whether instances are
   * shared depends on the provider's own scoping.
   */
  private final Provider<AllTimesContract.Model> modelProvider;

  private final Provider<AllTimesContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AllTimesPresenter_Factory(
      Provider<AllTimesContract.Model> modelProvider,
      Provider<AllTimesContract.View> rootViewProvider,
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
  public AllTimesPresenter get() {
    // Constructor first, then fields, so the presenter's constructor cannot use mErrorHandler or
    // the other injected fields.
    AllTimesPresenter instance = new AllTimesPresenter(modelProvider.get(), rootViewProvider.get());
    AllTimesPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AllTimesPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AllTimesPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AllTimesPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; nothing is resolved until get() is called.
   */
  public static AllTimesPresenter_Factory create(
      Provider<AllTimesContract.Model> modelProvider,
      Provider<AllTimesContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AllTimesPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static AllTimesPresenter newAllTimesPresenter(
      AllTimesContract.Model model, AllTimesContract.View rootView) {
    return new AllTimesPresenter(model, rootView);
  }
}

/*
 * Creates MobileMirDetailPresenter objects for Dagger. Six providers are captured at construction.
 * get() reads the model and view providers for the constructor, then reads the four remaining ones
 * and passes each value to a static setter of MobileMirDetailPresenter_MembersInjector. create()
 * is a plain wrapper around the constructor, and newMobileMirDetailPresenter() builds a presenter
 * without any field injection.
 */
package com.pribenix.mainticket.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.mainticket.mvp.contract.MobileMirDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MobileMirDetailPresenter_Factory implements Factory<MobileMirDetailPresenter> {
  private final Provider<MobileMirDetailContract.Model> modelProvider;

  private final Provider<MobileMirDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Nothing is resolved here; the providers are first read inside get().
   */
  public MobileMirDetailPresenter_Factory(
      Provider<MobileMirDetailContract.Model> modelProvider,
      Provider<MobileMirDetailContract.View> rootViewProvider,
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
  public MobileMirDetailPresenter get() {
    // The instance must exist before its fields can be set, so construction precedes the four
    // setter calls. Every get() resolves all six providers afresh, and the scoping of the returned
    // objects is left to those providers.
    MobileMirDetailPresenter instance = new MobileMirDetailPresenter(modelProvider.get(), rootViewProvider.get());
    MobileMirDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MobileMirDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MobileMirDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MobileMirDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static MobileMirDetailPresenter_Factory create(
      Provider<MobileMirDetailContract.Model> modelProvider,
      Provider<MobileMirDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MobileMirDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * mErrorHandler, mApplication, mImageLoader and mAppManager stay unset on this path. getInfo()
   * uses mErrorHandler, so such a presenter needs its fields injected before that call.
   */
  public static MobileMirDetailPresenter newMobileMirDetailPresenter(
      MobileMirDetailContract.Model model, MobileMirDetailContract.View rootView) {
    return new MobileMirDetailPresenter(model, rootView);
  }
}

/*
 * Builds VideoDetail2Presenter objects for Dagger. It holds one Provider per dependency, and each
 * get() call builds the presenter from the model and view providers. It then fills the four field
 * dependencies through the static setters of VideoDetail2Presenter_MembersInjector. Every get()
 * pulls fresh values from all six providers, so whether instances are shared depends only on the
 * providers passed to create.
 */
package com.pribenix.mainticket.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.mainticket.mvp.contract.VideoDetail2Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoDetail2Presenter_Factory implements Factory<VideoDetail2Presenter> {
  private final Provider<VideoDetail2Contract.Model> modelProvider;

  private final Provider<VideoDetail2Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VideoDetail2Presenter_Factory(Provider<VideoDetail2Contract.Model> modelProvider,
      Provider<VideoDetail2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public VideoDetail2Presenter get() {
    // Constructor arguments come first because the field setters below need an existing instance
    // to write into.
    VideoDetail2Presenter instance = newVideoDetail2Presenter(modelProvider.get(), rootViewProvider.get());
    // The fields are set in the same order as in the injector's injectMembers, so both paths leave
    // the presenter in the same state.
    VideoDetail2Presenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VideoDetail2Presenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VideoDetail2Presenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VideoDetail2Presenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. None of them is called until get() runs, so a provider may still be
   * unable to supply a value at this point.
   */
  public static VideoDetail2Presenter_Factory create(
      Provider<VideoDetail2Contract.Model> modelProvider,
      Provider<VideoDetail2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new VideoDetail2Presenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter from a ready model and view without any providers. The result has its four
   * injected fields still unset.
   */
  public static VideoDetail2Presenter newVideoDetail2Presenter(VideoDetail2Contract.Model model,
      VideoDetail2Contract.View rootView) {
    return new VideoDetail2Presenter(model, rootView);
  }
}

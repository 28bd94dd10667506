/*
 * Builds VideoDetailPresenter objects for Dagger. It keeps a Provider for the model, the view and
 * each of the four field dependencies. Each get() constructs the presenter with the model and
 * view, then sets the remaining fields through the static setters of
 * VideoDetailPresenter_MembersInjector. Each call reads every provider again, so sharing across
 * calls is decided by the providers given to create.
 */
package com.pribenix.mainticket.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.mainticket.mvp.contract.VideoDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoDetailPresenter_Factory implements Factory<VideoDetailPresenter> {
  private final Provider<VideoDetailContract.Model> modelProvider;

  private final Provider<VideoDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VideoDetailPresenter_Factory(Provider<VideoDetailContract.Model> modelProvider,
      Provider<VideoDetailContract.View> rootViewProvider,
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
  public VideoDetailPresenter get() {
    // The presenter needs its model and view at construction, so those two providers are read
    // before any field is set.
    VideoDetailPresenter instance = newVideoDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Setting these fields here gives the same result as
    // VideoDetailPresenter_MembersInjector.injectMembers, in the same order.
    VideoDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VideoDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VideoDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VideoDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static factory that only wraps the providers. No provider is read until get() is called.
   */
  public static VideoDetailPresenter_Factory create(
      Provider<VideoDetailContract.Model> modelProvider,
      Provider<VideoDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new VideoDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Creates a presenter directly from a model and view. Its injected fields stay null unless they
   * are set afterwards.
   */
  public static VideoDetailPresenter newVideoDetailPresenter(VideoDetailContract.Model model,
      VideoDetailContract.View rootView) {
    return new VideoDetailPresenter(model, rootView);
  }
}

/*
 * Builds VideoCommentaryDetailPresenter for Dagger. get() passes the model and view from their
 * providers to the constructor, then fills the four @Inject fields through the static setters of
 * VideoCommentaryDetailPresenter_MembersInjector. Every get() call creates a new presenter and
 * calls each of the six providers once. create is a static wrapper over the constructor.
 * newVideoCommentaryDetailPresenter builds an instance with no field injection.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.VideoCommentaryDetailContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final  class VideoCommentaryDetailPresenter_Factory implements Factory<VideoCommentaryDetailPresenter> {
  /**
   * Providers for the two constructor arguments followed by the four injected fields, each kept
   * unchanged after construction.
   */
  private final Provider<VideoCommentaryDetailContract.Model> modelProvider;

  private final Provider<VideoCommentaryDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VideoCommentaryDetailPresenter_Factory(
      Provider<VideoCommentaryDetailContract.Model> modelProvider,
      Provider<VideoCommentaryDetailContract.View> rootViewProvider,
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
  public VideoCommentaryDetailPresenter get() {
    // Fields are injected only after construction, in the order error handler, application, image
    // loader, app manager. A provider that throws stops the sequence and leaves the remaining
    // fields unset.
    VideoCommentaryDetailPresenter instance =
        new VideoCommentaryDetailPresenter(modelProvider.get(), rootViewProvider.get());
    VideoCommentaryDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VideoCommentaryDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VideoCommentaryDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VideoCommentaryDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that matches the constructor, taking the six providers in the same order.
   */
  public static VideoCommentaryDetailPresenter_Factory create(
      Provider<VideoCommentaryDetailContract.Model> modelProvider,
      Provider<VideoCommentaryDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new VideoCommentaryDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Constructor only, so the four injected fields stay null until something sets them.
   */
  public static VideoCommentaryDetailPresenter newVideoCommentaryDetailPresenter(VideoCommentaryDetailContract.Model model, VideoCommentaryDetailContract.View rootView) {
    return new VideoCommentaryDetailPresenter(model, rootView);
  }
}

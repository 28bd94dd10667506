/*
 * Sets the four @Inject fields of a VideoCommentaryDetailPresenter from providers. injectMembers
 * reads each provider once per call and passes the value to the matching static inject method.
 * Those static methods are also called directly by the presenter's factory right after
 * construction. They assign the package-access fields directly, which is why this class lives in
 * the presenter's package.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final  class VideoCommentaryDetailPresenter_MembersInjector implements MembersInjector<VideoCommentaryDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VideoCommentaryDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static entry point that matches the constructor, with the same four providers in the same
   * order.
   */
  public static MembersInjector<VideoCommentaryDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new VideoCommentaryDetailPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  @Override
  public void injectMembers(VideoCommentaryDetailPresenter instance) {
    // Values are fetched again on each call and replace the current fields, so calling this after
    // onDestroy repopulates the references onDestroy cleared.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(VideoCommentaryDetailPresenter instance, RxErrorHandler mErrorHandler) {
    // Direct field assignment with no checks; a null argument is stored as null.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(VideoCommentaryDetailPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(VideoCommentaryDetailPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(VideoCommentaryDetailPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

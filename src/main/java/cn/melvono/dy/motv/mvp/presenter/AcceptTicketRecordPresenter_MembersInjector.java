/*
 * Fills the four injected fields of an AcceptTicketRecordPresenter that already exists: the error
 * handler, the Application, the image loader and the app manager. Dagger's MembersInjector
 * contract calls injectMembers, which asks each stored provider for a value and writes it through
 * the matching static setter. Because the static setters write fields directly, those presenter
 * fields must be visible to this package. The injector keeps no state beyond its four providers,
 * so one instance can fill any number of presenters.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AcceptTicketRecordPresenter_MembersInjector
    implements MembersInjector<AcceptTicketRecordPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public AcceptTicketRecordPresenter_MembersInjector(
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
   * Static entry point that only forwards the four providers to the constructor.
   */
  public static MembersInjector<AcceptTicketRecordPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AcceptTicketRecordPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Calls get() on every provider each time, so each presenter receives whatever its provider
   * yields at that moment.
   */
  @Override
  public void injectMembers(AcceptTicketRecordPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Plain field write, with no null check or copy; the later setters follow the same pattern for
   * their own fields.
   */
  public static void injectMErrorHandler(
      AcceptTicketRecordPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      AcceptTicketRecordPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      AcceptTicketRecordPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      AcceptTicketRecordPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}

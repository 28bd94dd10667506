/*
 * Builds UserCouponsPresenter objects for Dagger from six providers. get() calls the constructor
 * with the provided model and view, then hands the result to the
 * UserCouponsPresenter_MembersInjector static setters for the error handler, application, image
 * loader and app manager. The presenter's injected fields are therefore still unset while its
 * constructor runs. Every get() asks each provider once and returns a new presenter, and the
 * factory holds nothing but the providers.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.UserCouponsContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserCouponsPresenter_Factory implements Factory<UserCouponsPresenter> {
  /**
   * Feeds the first constructor argument; the view provider feeds the second, while the other four
   * serve field injection only.
   */
  private final Provider<UserCouponsContract.Model> modelProvider;

  private final Provider<UserCouponsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public UserCouponsPresenter_Factory(
      Provider<UserCouponsContract.Model> modelProvider,
      Provider<UserCouponsContract.View> rootViewProvider,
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
  public UserCouponsPresenter get() {
    // Constructor first, then the four field setters; a presenter returned from here has all of
    // its injected fields assigned.
    UserCouponsPresenter instance =
        new UserCouponsPresenter(modelProvider.get(), rootViewProvider.get());
    UserCouponsPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    UserCouponsPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    UserCouponsPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    UserCouponsPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers in a factory without calling any of them;
   * resolution waits until get().
   */
  public static UserCouponsPresenter_Factory create(
      Provider<UserCouponsContract.Model> modelProvider,
      Provider<UserCouponsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new UserCouponsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Creates a presenter directly from the given model and view with no field injection, so its
   * error handler, application, image loader and app manager remain unset unless assigned
   * afterwards.
   */
  public static UserCouponsPresenter newUserCouponsPresenter(
      UserCouponsContract.Model model, UserCouponsContract.View rootView) {
    return new UserCouponsPresenter(model, rootView);
  }
}

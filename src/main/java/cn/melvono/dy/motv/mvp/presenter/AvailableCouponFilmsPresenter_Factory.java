/*
 * Builds an AvailableCouponFilmsPresenter through Dagger's Factory contract. get() first calls the
 * constructor with the model and view taken from their providers. It then sets the four field
 * dependencies through the static setters of AvailableCouponFilmsPresenter_MembersInjector, so the
 * presenter is complete only when get() returns. The factory keeps only its six providers, and
 * each get() asks every one of them again.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.AvailableCouponFilmsCouponsContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AvailableCouponFilmsPresenter_Factory
    implements Factory<AvailableCouponFilmsPresenter> {
  private final Provider<AvailableCouponFilmsCouponsContract.Model> modelProvider;

  private final Provider<AvailableCouponFilmsCouponsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AvailableCouponFilmsPresenter_Factory(
      Provider<AvailableCouponFilmsCouponsContract.Model> modelProvider,
      Provider<AvailableCouponFilmsCouponsContract.View> rootViewProvider,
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
   * The order matters: the injected fields are still null while the constructor runs and are
   * filled only after it returns, so the constructor must not use them.
   */
  @Override
  public AvailableCouponFilmsPresenter get() {
    AvailableCouponFilmsPresenter instance =
        newAvailableCouponFilmsPresenter(modelProvider.get(), rootViewProvider.get());
    AvailableCouponFilmsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AvailableCouponFilmsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AvailableCouponFilmsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AvailableCouponFilmsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards the six providers to the constructor.
   */
  public static AvailableCouponFilmsPresenter_Factory create(
      Provider<AvailableCouponFilmsCouponsContract.Model> modelProvider,
      Provider<AvailableCouponFilmsCouponsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AvailableCouponFilmsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Calls the presenter's two-argument constructor directly, with no field injection; callers that
   * use it must fill the fields themselves.
   */
  public static AvailableCouponFilmsPresenter newAvailableCouponFilmsPresenter(AvailableCouponFilmsCouponsContract.Model model, AvailableCouponFilmsCouponsContract.View rootView) {
    return new AvailableCouponFilmsPresenter(model, rootView);
  }
}

/*
 * Builds VideoBuyPresenter for Dagger. get() calls the constructor with the model and view from
 * their providers, then sets the four injected fields through VideoBuyPresenter_MembersInjector's
 * static setters. Each get() call builds a new presenter and asks every provider once. create
 * wraps the six providers, while newVideoBuyPresenter uses the constructor alone and injects no
 * fields.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.VideoBuyContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final  class VideoBuyPresenter_Factory implements Factory<VideoBuyPresenter> {
  private final Provider<VideoBuyContract.Model> modelProvider;

  private final Provider<VideoBuyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VideoBuyPresenter_Factory(
      Provider<VideoBuyContract.Model> modelProvider,
      Provider<VideoBuyContract.View> rootViewProvider,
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
  public VideoBuyPresenter get() {
    // Constructor first, fields after, so the injected fields are still unset while the
    // constructor runs. They are then filled in the order error handler, application, image
    // loader, app manager.
    VideoBuyPresenter instance = new VideoBuyPresenter(modelProvider.get(), rootViewProvider.get());
    VideoBuyPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VideoBuyPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VideoBuyPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VideoBuyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that matches the constructor, taking the same six providers in the same
   * order.
   */
  public static VideoBuyPresenter_Factory create(
      Provider<VideoBuyContract.Model> modelProvider,
      Provider<VideoBuyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new VideoBuyPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection, so mErrorHandler, mApplication, mImageLoader and mAppManager stay null
   * until set separately. Methods that read mAppManager would fail before then.
   */
  public static VideoBuyPresenter newVideoBuyPresenter(VideoBuyContract.Model model, VideoBuyContract.View rootView) {
    return new VideoBuyPresenter(model, rootView);
  }
}

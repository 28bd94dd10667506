/*
 * Builds MainActivityPresenter objects for Dagger. The model and view are passed to the
 * constructor, and then the error handler, Application, image loader and AppManager are assigned
 * through MainActivityPresenter_MembersInjector's static setters. Every get call constructs a new
 * presenter and asks each provider for one value, in declaration order. create is the static way
 * to obtain the factory, and newMainActivityPresenter builds a presenter from just the model and
 * view.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.MainActivityContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  /**
   * Providers are kept unresolved, so nothing is fetched until get runs, and each get fetches
   * again.
   */
  private final Provider<MainActivityContract.Model> modelProvider;

  private final Provider<MainActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MainActivityPresenter_Factory(
      Provider<MainActivityContract.Model> modelProvider,
      Provider<MainActivityContract.View> rootViewProvider,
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
  public MainActivityPresenter get() {
    // The four injected fields are written only after the constructor returns, so the presenter's
    // constructor must not touch them. Its request methods read mErrorHandler and mApplication and
    // depend on this step having run.
    MainActivityPresenter instance =
        new MainActivityPresenter(modelProvider.get(), rootViewProvider.get());
    MainActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MainActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MainActivityPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MainActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call, holding the six providers as given.
   */
  public static MainActivityPresenter_Factory create(
      Provider<MainActivityContract.Model> modelProvider,
      Provider<MainActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MainActivityPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static MainActivityPresenter newMainActivityPresenter(
      MainActivityContract.Model model, MainActivityContract.View rootView) {
    // No member injection happens here. The handler, Application, image loader and AppManager
    // fields stay null until assigned, and checkVersion, getConfig and the H5 cache sync all read
    // some of them.
    return new MainActivityPresenter(model, rootView);
  }
}

/*
 * Builds CLPointsConvertPresenter instances for Dagger from six stored providers. On each get()
 * call, the model and view go into the constructor. The error handler, application, image loader
 * and app manager are then pushed in through the static setters of
 * CLPointsConvertPresenter_MembersInjector. The presenter's onDestroy() later clears those four
 * fields again. create() wraps the same six providers in a new factory.
 * newCLPointsConvertPresenter() only constructs the presenter, so callers using it must fill the
 * four fields themselves.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.CLPointsConvertContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CLPointsConvertPresenter_Factory implements Factory<CLPointsConvertPresenter> {
  private final Provider<CLPointsConvertContract.Model> modelProvider;

  private final Provider<CLPointsConvertContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CLPointsConvertPresenter_Factory(
      Provider<CLPointsConvertContract.Model> modelProvider,
      Provider<CLPointsConvertContract.View> rootViewProvider,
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
  public CLPointsConvertPresenter get() {
    // Each provider is asked again on every get(), so two presenters share a dependency only if
    // its provider returns the same object.
    CLPointsConvertPresenter instance = new CLPointsConvertPresenter(modelProvider.get(), rootViewProvider.get());
    // The order here matches injectMembers: error handler, application, image loader, app manager.
    CLPointsConvertPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CLPointsConvertPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CLPointsConvertPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CLPointsConvertPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static CLPointsConvertPresenter_Factory create(
      Provider<CLPointsConvertContract.Model> modelProvider,
      Provider<CLPointsConvertContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CLPointsConvertPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The instance built here has null framework fields until something injects them. The
   * presenter's request methods pass mErrorHandler to their subscribers, so it must be set before
   * they run.
   */
  public static CLPointsConvertPresenter newCLPointsConvertPresenter(
      CLPointsConvertContract.Model model, CLPointsConvertContract.View rootView) {
    return new CLPointsConvertPresenter(model, rootView);
  }
}

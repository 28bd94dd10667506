/*
 * Creates FullScreenPresenter objects for Dagger in two stages. First the constructor receives the
 * model and view drawn from their providers. Then the four @Inject fields are assigned through
 * FullScreenPresenter_MembersInjector's static methods. Because of that order, the constructor
 * cannot use the error handler, application, image loader or app manager. create bundles the six
 * providers into a factory; newFullScreenPresenter skips field injection entirely.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.FullScreenContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FullScreenPresenter_Factory implements Factory<FullScreenPresenter> {
  private final Provider<FullScreenContract.Model> modelProvider;

  private final Provider<FullScreenContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; none of them is called until get(), so obtaining a presenter's
   * dependencies is deferred to each request.
   */
  public FullScreenPresenter_Factory(Provider<FullScreenContract.Model> modelProvider,
      Provider<FullScreenContract.View> rootViewProvider,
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
  public FullScreenPresenter get() {
    FullScreenPresenter instance =
        new FullScreenPresenter(modelProvider.get(), rootViewProvider.get());
    FullScreenPresenter_MembersInjector.injectMErrorHandler(instance,
        mErrorHandlerProvider.get());
    FullScreenPresenter_MembersInjector.injectMApplication(instance,
        mApplicationProvider.get());
    FullScreenPresenter_MembersInjector.injectMImageLoader(instance,
        mImageLoaderProvider.get());
    FullScreenPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static FullScreenPresenter_Factory create(
      Provider<FullScreenContract.Model> modelProvider,
      Provider<FullScreenContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new FullScreenPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Returns a presenter whose injected fields stay null until something assigns them.
   */
  public static FullScreenPresenter newFullScreenPresenter(
      FullScreenContract.Model model, FullScreenContract.View rootView) {
    return new FullScreenPresenter(model, rootView);
  }
}

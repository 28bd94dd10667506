/*
 * Builds GiveTicketPresenter objects for Dagger from six providers. The model and view go into the
 * constructor. The error handler, Application, image loader and AppManager are then written onto
 * the new object through the static setters of GiveTicketPresenter_MembersInjector. Each get call
 * constructs a fresh presenter and asks every provider for one value, in a fixed order. create is
 * the static way to obtain the factory, and newGiveTicketPresenter builds a presenter from the
 * constructor arguments alone.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.GiveTicketContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GiveTicketPresenter_Factory implements Factory<GiveTicketPresenter> {
  /**
   * The providers are stored unresolved, so no dependency is fetched until get runs, and a new
   * value is fetched on every get.
   */
  private final Provider<GiveTicketContract.Model> modelProvider;

  private final Provider<GiveTicketContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public GiveTicketPresenter_Factory(
      Provider<GiveTicketContract.Model> modelProvider,
      Provider<GiveTicketContract.View> rootViewProvider,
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
  public GiveTicketPresenter get() {
    // The constructor runs first and the member setters after it. The four injected fields are
    // unset while the constructor runs, so the presenter's constructor must not rely on them.
    GiveTicketPresenter instance =
        new GiveTicketPresenter(modelProvider.get(), rootViewProvider.get());
    // Order is error handler, Application, image loader, AppManager, matching the order used by
    // injectMembers in the members injector.
    GiveTicketPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    GiveTicketPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    GiveTicketPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    GiveTicketPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static GiveTicketPresenter_Factory create(
      Provider<GiveTicketContract.Model> modelProvider,
      Provider<GiveTicketContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new GiveTicketPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static GiveTicketPresenter newGiveTicketPresenter(
      GiveTicketContract.Model model, GiveTicketContract.View rootView) {
    // Skips member injection entirely. A presenter built here has its handler, Application, image
    // loader and AppManager fields unset until something else assigns them.
    return new GiveTicketPresenter(model, rootView);
  }
}

/*
 * Dagger factory for TicketDrawerListPresenter. It constructs the presenter with the model and
 * view from providers, then injects the remaining four fields through
 * TicketDrawerListPresenter_MembersInjector.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.TicketDrawerListContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() call creates a new presenter; scoping to one per activity comes from the component,
 * not from this class.
 */
public final class TicketDrawerListPresenter_Factory
    implements Factory<TicketDrawerListPresenter> {
  /**
   * Providers are stored, not their values, so dependencies are resolved lazily at each get().
   */
  private final Provider<TicketDrawerListContract.Model> modelProvider;
  private final Provider<TicketDrawerListContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public TicketDrawerListPresenter_Factory(
      Provider<TicketDrawerListContract.Model> modelProvider,
      Provider<TicketDrawerListContract.View> rootViewProvider,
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
   * Constructor first, then field injection: the four injected fields are null while the
   * constructor runs and must not be used there.
   */
  @Override
  public TicketDrawerListPresenter get() {
    TicketDrawerListPresenter instance =
        new TicketDrawerListPresenter(modelProvider.get(), rootViewProvider.get());
    TicketDrawerListPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    TicketDrawerListPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    TicketDrawerListPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    TicketDrawerListPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Factory method used by the component; it resolves nothing until get() is called.
   */
  public static TicketDrawerListPresenter_Factory create(
      Provider<TicketDrawerListContract.Model> modelProvider,
      Provider<TicketDrawerListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TicketDrawerListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Creates a presenter without field injection, so mErrorHandler is null; any
   * ErrorHandleSubscriber built from it in getDrawerList would receive null.
   */
  public static TicketDrawerListPresenter newTicketDrawerListPresenter(
      TicketDrawerListContract.Model model, TicketDrawerListContract.View rootView) {
    return new TicketDrawerListPresenter(model, rootView);
  }
}

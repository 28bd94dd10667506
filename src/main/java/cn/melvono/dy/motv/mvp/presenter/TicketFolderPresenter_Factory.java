/*
 * Builds TicketFolderPresenter objects for Dagger from six providers. get() pulls a model and a
 * view to call the constructor, then passes the new object to the
 * TicketFolderPresenter_MembersInjector static setters for the error handler, application, image
 * loader and app manager. Construction always comes before field injection, so the constructor
 * cannot rely on those four fields. Each get() call asks every provider once and returns a new
 * presenter; the factory keeps no other state.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.mvp.contract.TicketFolderContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TicketFolderPresenter_Factory
    implements Factory<TicketFolderPresenter> {
  /**
   * Supplies the first constructor argument; the view provider below supplies the second, and the
   * remaining four feed field injection only.
   */
  private final Provider<TicketFolderContract.Model> modelProvider;

  private final Provider<TicketFolderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TicketFolderPresenter_Factory(
      Provider<TicketFolderContract.Model> modelProvider,
      Provider<TicketFolderContract.View> rootViewProvider,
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
  public TicketFolderPresenter get() {
    // The constructor takes only the model and view; the other four dependencies are assigned
    // afterwards as fields, one setter call each.
    TicketFolderPresenter instance =
        new TicketFolderPresenter(modelProvider.get(), rootViewProvider.get());
    TicketFolderPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    TicketFolderPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    TicketFolderPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    TicketFolderPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point for building the factory; it stores the providers and calls none of them,
   * so nothing is resolved until get() runs.
   */
  public static TicketFolderPresenter_Factory create(
      Provider<TicketFolderContract.Model> modelProvider,
      Provider<TicketFolderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TicketFolderPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter from ready values with no field injection, so its error handler,
   * application, image loader and app manager stay unset unless assigned later.
   */
  public static TicketFolderPresenter newTicketFolderPresenter(
      TicketFolderContract.Model model, TicketFolderContract.View rootView) {
    return new TicketFolderPresenter(model, rootView);
  }
}

/*
 * Dagger Factory that builds SellTicketPresenter. The constructor receives the model and the view,
 * and then the four field dependencies are set through SellTicketPresenter_MembersInjector. The
 * six providers are stored at construction and queried only inside get(), so nothing is resolved
 * until a presenter is requested.
 */
package com.pribenix.mainticket.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.mainticket.mvp.contract.SellTicketContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SellTicketPresenter_Factory implements Factory<SellTicketPresenter> {
  private final Provider<SellTicketContract.Model> modelProvider;

  private final Provider<SellTicketContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers are kept in the order get() uses them: model and view for the constructor, then the
   * four field providers.
   */
  public SellTicketPresenter_Factory(
      Provider<SellTicketContract.Model> modelProvider,
      Provider<SellTicketContract.View> rootViewProvider,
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
  public SellTicketPresenter get() {
    // Each get() call constructs a new presenter and pulls one value from every provider. Field
    // injection follows construction, so the injected fields are still null while the constructor
    // and the field initializers run.
    SellTicketPresenter instance = newSellTicketPresenter(modelProvider.get(), rootViewProvider.get());
    SellTicketPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SellTicketPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SellTicketPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SellTicketPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the providers; it does not call any of them.
   */
  public static SellTicketPresenter_Factory create(
      Provider<SellTicketContract.Model> modelProvider,
      Provider<SellTicketContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SellTicketPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter from constructor arguments only, leaving the four injected fields unset.
   */
  public static SellTicketPresenter newSellTicketPresenter(SellTicketContract.Model model,
      SellTicketContract.View rootView) {
    return new SellTicketPresenter(model, rootView);
  }
}

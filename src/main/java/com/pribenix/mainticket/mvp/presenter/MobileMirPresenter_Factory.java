/*
 * Supplies MobileMirPresenter instances to Dagger. It holds providers for the model, the view and
 * four field dependencies. get() constructs the presenter from the first two and assigns the rest
 * through the static setters of MobileMirPresenter_MembersInjector. The static create() wraps the
 * providers, while newMobileMirPresenter() only constructs.
 */
package com.pribenix.mainticket.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.mainticket.mvp.contract.MobileMirContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MobileMirPresenter_Factory implements Factory<MobileMirPresenter> {
  private final Provider<MobileMirContract.Model> modelProvider;

  private final Provider<MobileMirContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the six providers; none is read before get().
   */
  public MobileMirPresenter_Factory(
      Provider<MobileMirContract.Model> modelProvider,
      Provider<MobileMirContract.View> rootViewProvider,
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
  public MobileMirPresenter get() {
    // Construction comes first because the setters write into the new object. Every call re-reads
    // all providers, so two get() calls share dependencies only if the providers return the same
    // objects.
    MobileMirPresenter instance = new MobileMirPresenter(modelProvider.get(), rootViewProvider.get());
    MobileMirPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MobileMirPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MobileMirPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MobileMirPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static MobileMirPresenter_Factory create(
      Provider<MobileMirContract.Model> modelProvider,
      Provider<MobileMirContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MobileMirPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The result has no injected fields. Its getList() passes mErrorHandler to the subscriber, so
   * those fields must be set before that call.
   */
  public static MobileMirPresenter newMobileMirPresenter(
      MobileMirContract.Model model, MobileMirContract.View rootView) {
    return new MobileMirPresenter(model, rootView);
  }
}

/*
 * Builds PersonGuideNextPresenter objects for Dagger. get() passes the model and view from their
 * providers to the constructor. It then hands the error handler, application, image loader and app
 * manager to PersonGuideNextPresenter_MembersInjector's static setters, so each instance comes
 * back fully wired. The six providers are kept from construction and read again on every get().
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.passport.mvp.contract.PersonGuideNextContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonGuideNextPresenter_Factory implements Factory<PersonGuideNextPresenter> {
  private final Provider<PersonGuideNextContract.Model> modelProvider;

  private final Provider<PersonGuideNextContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers are only stored here and nothing is fetched until get(), so one factory can serve
   * many builds.
   */
  public PersonGuideNextPresenter_Factory(
      Provider<PersonGuideNextContract.Model> modelProvider,
      Provider<PersonGuideNextContract.View> rootViewProvider,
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
  public PersonGuideNextPresenter get() {
    // The constructor runs before any of the four fields below is set, so it cannot use them.
    PersonGuideNextPresenter instance = new PersonGuideNextPresenter(modelProvider.get(), rootViewProvider.get());
    // Same order as injectMembers in the members injector: error handler, application, image
    // loader, app manager.
    PersonGuideNextPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PersonGuideNextPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PersonGuideNextPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PersonGuideNextPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static PersonGuideNextPresenter_Factory create(
      Provider<PersonGuideNextContract.Model> modelProvider,
      Provider<PersonGuideNextContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PersonGuideNextPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds from only the model and view and sets none of the four injected fields, so a caller
   * must set them itself, for example through the members injector.
   */
  public static PersonGuideNextPresenter newPersonGuideNextPresenter(
      PersonGuideNextContract.Model model, PersonGuideNextContract.View rootView) {
    return new PersonGuideNextPresenter(model, rootView);
  }
}

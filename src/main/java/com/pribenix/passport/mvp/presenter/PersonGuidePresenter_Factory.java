/*
 * Builds a PersonGuidePresenter for the dagger graph. get() takes a model and a view from their
 * providers and passes them to the constructor. It then fills the four injected fields through
 * PersonGuidePresenter_MembersInjector's static setters. Each get() call asks every provider
 * again, so whether instances are shared depends on how those providers are scoped. create() and
 * newPersonGuidePresenter() are static entry points; the second builds a presenter without field
 * injection.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.passport.mvp.contract.PersonGuideContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonGuidePresenter_Factory
    implements Factory<PersonGuidePresenter> {
  /**
   * Providers are held rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<PersonGuideContract.Model> modelProvider;

  private final Provider<PersonGuideContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PersonGuidePresenter_Factory(
      Provider<PersonGuideContract.Model> modelProvider,
      Provider<PersonGuideContract.View> rootViewProvider,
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
  public PersonGuidePresenter get() {
    // The constructor arguments come first. The fields are set only after the object exists, in
    // this order: error handler, application, image loader, app manager.
    PersonGuidePresenter instance =
        new PersonGuidePresenter(modelProvider.get(), rootViewProvider.get());
    PersonGuidePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PersonGuidePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PersonGuidePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PersonGuidePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static PersonGuidePresenter_Factory create(
      Provider<PersonGuideContract.Model> modelProvider,
      Provider<PersonGuideContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PersonGuidePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter whose four injected fields are still unset, so callers must inject them
   * separately, for example with PersonGuidePresenter_MembersInjector.injectMembers.
   */
  public static PersonGuidePresenter newPersonGuidePresenter(
      PersonGuideContract.Model model, PersonGuideContract.View rootView) {
    return new PersonGuidePresenter(model, rootView);
  }
}

/*
 * Builds a PersonGuideFinishPresenter for dependency injection. The constructor only stores six
 * providers. get() pulls the model and view to construct the presenter, then pulls the error
 * handler, app manager, image loader and application and writes them into its fields through the
 * static setters of PersonGuideFinishPresenter_MembersInjector. No provider is read before get()
 * runs, and each call to get() constructs a new presenter.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.passport.mvp.contract.PersonGuideFinishContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonGuideFinishPresenter_Factory implements Factory<PersonGuideFinishPresenter> {
  private final Provider<PersonGuideFinishContract.Model> modelProvider;

  private final Provider<PersonGuideFinishContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonGuideFinishPresenter_Factory(
      Provider<PersonGuideFinishContract.Model> modelProvider,
      Provider<PersonGuideFinishContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PersonGuideFinishPresenter get() {
    // Only the model and view go through the constructor. The other four dependencies arrive by
    // field assignment on the next lines, so they are null on the instance until those lines run.
    PersonGuideFinishPresenter instance = new PersonGuideFinishPresenter(modelProvider.get(), rootViewProvider.get());
    // The four writes are independent field assignments, so their order does not matter;
    // PersonGuideNextPresenter_Factory makes the same kind of writes in a different order.
    PersonGuideFinishPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PersonGuideFinishPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    PersonGuideFinishPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PersonGuideFinishPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Forwards the providers unchanged to the constructor; no provider is read here.
   */
  public static PersonGuideFinishPresenter_Factory create(
      Provider<PersonGuideFinishContract.Model> modelProvider,
      Provider<PersonGuideFinishContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonGuideFinishPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mImageLoaderProvider, mApplicationProvider);
  }

  /**
   * Constructs a presenter from a model and view already in hand, with no field injection. Its
   * error handler, app manager, image loader and application stay null unless an injector sets
   * them afterwards.
   */
  public static PersonGuideFinishPresenter newPersonGuideFinishPresenter(
      PersonGuideFinishContract.Model model, PersonGuideFinishContract.View rootView) {
    return new PersonGuideFinishPresenter(model, rootView);
  }
}

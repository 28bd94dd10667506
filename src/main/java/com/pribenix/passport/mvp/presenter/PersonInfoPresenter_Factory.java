/*
 * Builds PersonInfoPresenter instances for the dependency graph from six providers. On each get()
 * call it asks every provider for a value, constructs the presenter from the model and view, and
 * then sets the error handler, application, image loader and app manager through the static
 * setters of PersonInfoPresenter_MembersInjector. The static create method only wraps the six
 * providers. newPersonInfoPresenter builds a presenter from a model and view alone and leaves the
 * four injected fields unset.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.passport.mvp.contract.PersonInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonInfoPresenter_Factory
    implements Factory<PersonInfoPresenter> {
  /**
   * The model and view providers feed the constructor; the other four providers feed field
   * injection in get().
   */
  private final Provider<PersonInfoContract.Model> modelProvider;

  private final Provider<PersonInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PersonInfoPresenter_Factory(
      Provider<PersonInfoContract.Model> modelProvider,
      Provider<PersonInfoContract.View> rootViewProvider,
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
  public PersonInfoPresenter get() {
    // The constructor has to run first, because the four field writes below go into the instance
    // it returns; the providers' scoping decides whether those values are shared or fresh.
    PersonInfoPresenter instance = new PersonInfoPresenter(modelProvider.get(), rootViewProvider.get());
    PersonInfoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PersonInfoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PersonInfoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PersonInfoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static PersonInfoPresenter_Factory create(
      Provider<PersonInfoContract.Model> modelProvider,
      Provider<PersonInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PersonInfoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * This path skips field injection, so the caller has to inject the members separately before the
   * presenter uses them.
   */
  public static PersonInfoPresenter newPersonInfoPresenter(PersonInfoContract.Model model,
      PersonInfoContract.View rootView) {
    return new PersonInfoPresenter(model, rootView);
  }
}

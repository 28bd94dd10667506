/*
 * Builds QueryLikeFilmNamePresenter instances for the dependency graph. It holds six providers:
 * the model and view go to the constructor, and the error handler, application, image loader and
 * app manager are written afterwards through QueryLikeFilmNamePresenter_MembersInjector's static
 * setters. Every get() call pulls a value from each provider, so the providers' scoping decides
 * what is shared. create only wraps the providers. newQueryLikeFilmNamePresenter skips field
 * injection, and the presenter it returns has none of the four fields set.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.passport.mvp.contract.QueryLikeFilmNameContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QueryLikeFilmNamePresenter_Factory
    implements Factory<QueryLikeFilmNamePresenter> {
  /**
   * Only the model and view providers are used for construction; the rest are used for the field
   * writes in get().
   */
  private final Provider<QueryLikeFilmNameContract.Model> modelProvider;

  private final Provider<QueryLikeFilmNameContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public QueryLikeFilmNamePresenter_Factory(
      Provider<QueryLikeFilmNameContract.Model> modelProvider,
      Provider<QueryLikeFilmNameContract.View> rootViewProvider,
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
  public QueryLikeFilmNamePresenter get() {
    // Construction comes before the field writes because the setters need the instance. The
    // presenter's onDestroy later clears these same four fields.
    QueryLikeFilmNamePresenter instance = new QueryLikeFilmNamePresenter(modelProvider.get(), rootViewProvider.get());
    QueryLikeFilmNamePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    QueryLikeFilmNamePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    QueryLikeFilmNamePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    QueryLikeFilmNamePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static QueryLikeFilmNamePresenter_Factory create(
      Provider<QueryLikeFilmNameContract.Model> modelProvider,
      Provider<QueryLikeFilmNameContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new QueryLikeFilmNamePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Returns a presenter without its injected fields. Its search subscriber would then be built
   * with whatever mErrorHandler holds, so the fields have to be injected before initView or
   * savePersonalInfo is used.
   */
  public static QueryLikeFilmNamePresenter newQueryLikeFilmNamePresenter(
      QueryLikeFilmNameContract.Model model, QueryLikeFilmNameContract.View rootView) {
    return new QueryLikeFilmNamePresenter(model, rootView);
  }
}

/*
 * Builds ArticlelistPresenter objects for Dagger. The factory keeps one Provider per dependency
 * and reads none of them until get(). get() runs the two-argument constructor with the model and
 * view, then fills the four field dependencies through the static setters of
 * ArticlelistPresenter_MembersInjector. create() only wraps the six providers, and
 * newArticlelistPresenter() runs the constructor alone.
 */
package com.pribenix.mainticket.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.mainticket.mvp.contract.ArticlelistContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArticlelistPresenter_Factory implements Factory<ArticlelistPresenter> {
  private final Provider<ArticlelistContract.Model> modelProvider;

  private final Provider<ArticlelistContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers and asks none of them for a value, so building the factory creates
   * no presenter, model or view.
   */
  public ArticlelistPresenter_Factory(
      Provider<ArticlelistContract.Model> modelProvider,
      Provider<ArticlelistContract.View> rootViewProvider,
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
  public ArticlelistPresenter get() {
    // The constructor runs first because the field setters below need an existing instance. Each
    // call of get() asks every provider again, so whether model, view and handlers are shared
    // between presenters depends on those providers.
    ArticlelistPresenter instance = new ArticlelistPresenter(modelProvider.get(), rootViewProvider.get());
    ArticlelistPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ArticlelistPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ArticlelistPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ArticlelistPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ArticlelistPresenter_Factory create(
      Provider<ArticlelistContract.Model> modelProvider,
      Provider<ArticlelistContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ArticlelistPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Skips field injection: mErrorHandler, mApplication, mImageLoader and mAppManager keep their
   * default values until something such as ArticlelistPresenter_MembersInjector sets them.
   */
  public static ArticlelistPresenter newArticlelistPresenter(
      ArticlelistContract.Model model, ArticlelistContract.View rootView) {
    return new ArticlelistPresenter(model, rootView);
  }
}

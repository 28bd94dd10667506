/*
 * Builds a ChangeNicknamePresenter through Dagger. get() takes the model and view from their
 * providers for the constructor, then pulls the four field dependencies from their providers and
 * sets them through the members injector's static setters. The presenter is usable only after all
 * four are set, since initView and savePersonalInfo read mApplication and mErrorHandler.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.pribenix.passport.mvp.contract.ChangeNicknameContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one provider per dependency, and each of them is asked again on every get().
 */
public final class ChangeNicknamePresenter_Factory implements Factory<ChangeNicknamePresenter> {
  private final Provider<ChangeNicknameContract.Model> modelProvider;
  private final Provider<ChangeNicknameContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public ChangeNicknamePresenter_Factory(
      Provider<ChangeNicknameContract.Model> modelProvider,
      Provider<ChangeNicknameContract.View> rootViewProvider,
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
   * Each call builds a new presenter. The constructor runs before the fields are set, so it cannot
   * use them.
   */
  @Override
  public ChangeNicknamePresenter get() {
    ChangeNicknamePresenter instance =
        new ChangeNicknamePresenter(modelProvider.get(), rootViewProvider.get());
    ChangeNicknamePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ChangeNicknamePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ChangeNicknamePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ChangeNicknamePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, taking its arguments in the same order.
   */
  public static ChangeNicknamePresenter_Factory create(
      Provider<ChangeNicknameContract.Model> modelProvider,
      Provider<ChangeNicknameContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ChangeNicknamePresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter without field injection, so the caller must set the four fields, for
   * example through the members injector.
   */
  public static ChangeNicknamePresenter newChangeNicknamePresenter(ChangeNicknameContract.Model
      model, ChangeNicknameContract.View rootView) {
    return new ChangeNicknamePresenter(model, rootView);
  }
}

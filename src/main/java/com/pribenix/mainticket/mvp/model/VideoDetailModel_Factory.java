/*
 * Produces VideoDetailModel instances for the Dagger graph. get constructs the model from the
 * repository manager, then sets mGson and mApplication through VideoDetailModel_MembersInjector's
 * static setters, so the returned model has all three dependencies. Every get call asks each
 * provider for a value again. create wraps the providers, and newVideoDetailModel builds a model
 * without injecting its fields.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailModel_Factory implements Factory<VideoDetailModel> {
  /**
   * Feeds the constructor; the Gson and Application providers are only used for field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VideoDetailModel get() {
    // The constructor must run before the fields can be assigned, which fixes the order of these
    // steps.
    VideoDetailModel instance = new VideoDetailModel(repositoryManagerProvider.get());
    VideoDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VideoDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VideoDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has no mGson or mApplication set until they are injected separately.
   */
  public static VideoDetailModel newVideoDetailModel(IRepositoryManager repositoryManager) {
    return new VideoDetailModel(repositoryManager);
  }
}

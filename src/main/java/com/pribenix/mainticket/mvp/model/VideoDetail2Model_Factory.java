/*
 * Creates VideoDetail2Model instances for Dagger. get builds the model from the repository
 * manager, then assigns mGson and mApplication through VideoDetail2Model_MembersInjector's static
 * setters, so a model from get has all three dependencies set. Each get call draws fresh values
 * from every provider. create wraps the providers in a factory, and newVideoDetail2Model only
 * calls the constructor.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetail2Model_Factory implements Factory<VideoDetail2Model> {
  /**
   * The only provider used for the constructor; the other two serve field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoDetail2Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VideoDetail2Model get() {
    // Field injection needs an existing instance, so the constructor call must come first.
    VideoDetail2Model instance = new VideoDetail2Model(repositoryManagerProvider.get());
    VideoDetail2Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VideoDetail2Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VideoDetail2Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoDetail2Model_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication are not set on the returned model.
   */
  public static VideoDetail2Model newVideoDetail2Model(IRepositoryManager repositoryManager) {
    return new VideoDetail2Model(repositoryManager);
  }
}

/*
 * Creates AllTimesViewPagerModel instances. get() runs the constructor with the repository manager
 * from its provider, then injects Gson and Application through
 * AllTimesViewPagerModel_MembersInjector, in that order. create() pairs the three providers with a
 * new factory. newAllTimesViewPagerModel() is the constructor-only path.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllTimesViewPagerModel_Factory implements Factory<AllTimesViewPagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllTimesViewPagerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AllTimesViewPagerModel get() {
    // Each call builds a new model; the factory holds only providers, never an instance.
    AllTimesViewPagerModel instance = new AllTimesViewPagerModel(repositoryManagerProvider.get());
    AllTimesViewPagerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AllTimesViewPagerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AllTimesViewPagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllTimesViewPagerModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Gives a model with its repository manager set but mGson and mApplication still null, since no
   * field injection happens here.
   */
  public static AllTimesViewPagerModel newAllTimesViewPagerModel(
      IRepositoryManager repositoryManager) {
    return new AllTimesViewPagerModel(repositoryManager);
  }
}

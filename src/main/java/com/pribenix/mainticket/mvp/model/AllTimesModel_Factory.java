/*
 * Produces AllTimesModel objects. get() reads the repository manager provider for the constructor,
 * then the Gson and Application providers for field injection through
 * AllTimesModel_MembersInjector. create() just stores the three providers. newAllTimesModel()
 * builds a model without the two fields.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllTimesModel_Factory implements Factory<AllTimesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllTimesModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AllTimesModel get() {
    // The constructor must run before field injection because the setters need an existing
    // instance; every get() yields a fresh model.
    AllTimesModel instance = new AllTimesModel(repositoryManagerProvider.get());
    AllTimesModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AllTimesModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AllTimesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllTimesModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model returned here has a usable mRepositoryManager, but mGson and mApplication are null
   * until injected.
   */
  public static AllTimesModel newAllTimesModel(IRepositoryManager repositoryManager) {
    return new AllTimesModel(repositoryManager);
  }
}

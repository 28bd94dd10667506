package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonGuideNextModel_Factory implements Factory<PersonGuideNextModel> {
  /**
   * Held for the factory's whole life and asked for a fresh value on every get() call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonGuideNextModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PersonGuideNextModel get() {
    // Construction has to come first because the setters need an instance, and until the next two
    // lines run both injected fields are null. Each get() asks all three providers again, so
    // whether two models share a Gson or manager depends on those providers.
    PersonGuideNextModel instance = newPersonGuideNextModel(repositoryManagerProvider.get());
    PersonGuideNextModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PersonGuideNextModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PersonGuideNextModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonGuideNextModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PersonGuideNextModel newPersonGuideNextModel(IRepositoryManager repositoryManager) {
    return new PersonGuideNextModel(repositoryManager);
  }
}

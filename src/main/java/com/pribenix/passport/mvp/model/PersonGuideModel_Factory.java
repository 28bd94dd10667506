/*
 * Provides PersonGuideModel instances to the dependency graph. get constructs the model with the
 * repository manager and then fills Gson and Application through PersonGuideModel_MembersInjector,
 * taking each from its stored provider. create and newPersonGuideModel are static entry points to
 * the same constructor.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonGuideModel_Factory implements Factory<PersonGuideModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonGuideModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * A new model is built and every provider is queried on each call. Constructor work comes first,
   * then the two field writes.
   */
  @Override
  public PersonGuideModel get() {
    PersonGuideModel instance = new PersonGuideModel(repositoryManagerProvider.get());
    PersonGuideModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PersonGuideModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PersonGuideModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonGuideModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the Gson and Application fields of the result are null.
   */
  public static PersonGuideModel newPersonGuideModel(IRepositoryManager repositoryManager) {
    return new PersonGuideModel(repositoryManager);
  }
}

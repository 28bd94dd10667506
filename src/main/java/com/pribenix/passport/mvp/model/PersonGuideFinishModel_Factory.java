/*
 * Creates PersonGuideFinishModel instances for the dependency graph. get passes the repository
 * manager to the constructor, then uses PersonGuideFinishModel_MembersInjector to store Gson and
 * Application, each taken from its provider. The static create and newPersonGuideFinishModel
 * methods give access to the constructor without a factory instance.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonGuideFinishModel_Factory implements Factory<PersonGuideFinishModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonGuideFinishModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call yields a new model and queries all three providers once. Field assignment happens
   * only after construction, so the fields are still null while the constructor runs.
   */
  @Override
  public PersonGuideFinishModel get() {
    PersonGuideFinishModel instance =
        new PersonGuideFinishModel(repositoryManagerProvider.get());
    PersonGuideFinishModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PersonGuideFinishModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static PersonGuideFinishModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonGuideFinishModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection entirely, so the returned model has null mGson and mApplication.
   */
  public static PersonGuideFinishModel newPersonGuideFinishModel(
      IRepositoryManager repositoryManager) {
    return new PersonGuideFinishModel(repositoryManager);
  }
}

/*
 * Builds a BackPwdModel for the dependency graph. get constructs the model with the repository
 * manager, then sets its Gson and Application fields through BackPwdModel_MembersInjector, taking
 * each value from its provider. create is a static route to the same constructor.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackPwdModel_Factory implements Factory<BackPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BackPwdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Constructs a new model on every call and calls each provider's get again. The constructor runs
   * before the two field assignments, so the fields are still null while the constructor executes.
   */
  @Override
  public BackPwdModel get() {
    BackPwdModel instance = new BackPwdModel(repositoryManagerProvider.get());
    BackPwdModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BackPwdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BackPwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BackPwdModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so mGson and mApplication stay null on the returned model until
   * they are injected separately.
   */
  public static BackPwdModel newBackPwdModel(IRepositoryManager repositoryManager) {
    return new BackPwdModel(repositoryManager);
  }
}

/*
 * Produces a ChangeNicknameModel for the dependency graph. The repository manager goes to the
 * constructor, and Gson and Application are then written into the new instance through
 * ChangeNicknameModel_MembersInjector. Every value comes from a provider captured at construction
 * time.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeNicknameModel_Factory implements Factory<ChangeNicknameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeNicknameModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call builds a separate model and calls each provider's get once. The repository manager
   * must come first because the constructor needs it; the two field assignments follow in a fixed
   * order.
   */
  @Override
  public ChangeNicknameModel get() {
    ChangeNicknameModel instance = new ChangeNicknameModel(repositoryManagerProvider.get());
    ChangeNicknameModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChangeNicknameModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChangeNicknameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangeNicknameModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving mGson and mApplication null on the returned model.
   */
  public static ChangeNicknameModel newChangeNicknameModel(IRepositoryManager repositoryManager) {
    return new ChangeNicknameModel(repositoryManager);
  }
}

/*
 * Builds SignNameModel instances. get() constructs a model from the repository manager provider
 * and then sets Gson and Application via SignNameModel_MembersInjector's static setters. The
 * providers are stored at construction, and create() wraps that constructor. Nothing is cached, so
 * every get() call returns a new model.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignNameModel_Factory implements Factory<SignNameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SignNameModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SignNameModel get() {
    // Field setters can run only after the model exists. The two lines below must stay, or the
    // returned model lacks Gson and Application.
    SignNameModel instance = newSignNameModel(repositoryManagerProvider.get());
    SignNameModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SignNameModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SignNameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SignNameModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model from the repository manager alone, with no field injection.
   */
  public static SignNameModel newSignNameModel(IRepositoryManager repositoryManager) {
    return new SignNameModel(repositoryManager);
  }
}

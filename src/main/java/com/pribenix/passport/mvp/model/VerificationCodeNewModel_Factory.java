/*
 * Creates VerificationCodeNewModel instances for the graph by calling the constructor with the
 * repository manager and then filling the Gson and Application fields via
 * VerificationCodeNewModel_MembersInjector. The three providers are stored once and asked for
 * values on every get.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationCodeNewModel_Factory implements Factory<VerificationCodeNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VerificationCodeNewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call yields a new model; the object must exist before its fields can be set, hence the
   * constructor comes first.
   */
  @Override
  public VerificationCodeNewModel get() {
    VerificationCodeNewModel instance = new VerificationCodeNewModel(repositoryManagerProvider.get());
    VerificationCodeNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VerificationCodeNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry that just wraps the three providers in a new factory.
   */
  public static VerificationCodeNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VerificationCodeNewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving both injected fields null until they are set separately.
   */
  public static VerificationCodeNewModel newVerificationCodeNewModel(IRepositoryManager repositoryManager) {
    return new VerificationCodeNewModel(repositoryManager);
  }
}

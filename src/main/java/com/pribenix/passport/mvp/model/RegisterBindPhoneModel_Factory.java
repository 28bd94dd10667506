/*
 * Makes RegisterBindPhoneModel objects for the dependency graph. get() constructs the model from
 * the repository manager provider, then writes Gson and Application via
 * RegisterBindPhoneModel_MembersInjector's static setters. The static create() is an alternative
 * to calling the constructor. Because each get() asks every provider again, instance sharing is
 * left entirely to the providers.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterBindPhoneModel_Factory implements Factory<RegisterBindPhoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  /**
   * Supplies the value for the model's mApplication field; the constructor never sees it.
   */
  private final Provider<Application> mApplicationProvider;

  public RegisterBindPhoneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RegisterBindPhoneModel get() {
    // Order matters: construct first, then inject fields. Skipping the next two lines would return
    // a model whose Gson and Application are null.
    RegisterBindPhoneModel instance = newRegisterBindPhoneModel(repositoryManagerProvider.get());
    RegisterBindPhoneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RegisterBindPhoneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RegisterBindPhoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RegisterBindPhoneModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static construction helper used by get(); it sets no injected fields, so callers using it
   * alone get a model without Gson or Application.
   */
  public static RegisterBindPhoneModel newRegisterBindPhoneModel(
      IRepositoryManager repositoryManager) {
    return new RegisterBindPhoneModel(repositoryManager);
  }
}

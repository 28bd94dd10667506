/*
 * Creates PersonInfoModel objects when asked. get() builds the model from the repository manager
 * provider, then fills the Gson and Application fields through PersonInfoModel_MembersInjector's
 * static setters. The providers are captured once at construction or through create(), and every
 * get() call queries each of them anew.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonInfoModel_Factory implements Factory<PersonInfoModel> {
  /**
   * One of three providers kept final; the constructor argument is taken from this one, and the
   * field values come from the other two.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PersonInfoModel get() {
    // The instance must exist before its fields can be set. Between this line and the next two,
    // the model holds only its repository manager.
    PersonInfoModel instance = newPersonInfoModel(repositoryManagerProvider.get());
    PersonInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PersonInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PersonInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PersonInfoModel newPersonInfoModel(IRepositoryManager repositoryManager) {
    return new PersonInfoModel(repositoryManager);
  }
}

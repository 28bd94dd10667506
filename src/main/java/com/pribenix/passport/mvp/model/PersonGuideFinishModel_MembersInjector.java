/*
 * Applies field injection to a PersonGuideFinishModel that has already been constructed.
 * injectMembers takes a value from each of the two providers and assigns it. The static helpers
 * expose each single assignment for use by PersonGuideFinishModel_Factory.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonGuideFinishModel_MembersInjector
    implements MembersInjector<PersonGuideFinishModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonGuideFinishModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PersonGuideFinishModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PersonGuideFinishModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PersonGuideFinishModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Sets the package-private field directly; this only compiles because the injector sits in the
   * model's package.
   */
  public static void injectMGson(PersonGuideFinishModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      PersonGuideFinishModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

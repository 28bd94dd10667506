/*
 * Injects the Gson and Application fields of a PersonGuideModel that has already been constructed.
 * injectMembers pulls one value per provider and assigns it. The static single-field helpers let
 * PersonGuideModel_Factory do the same without creating an injector.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonGuideModel_MembersInjector implements MembersInjector<PersonGuideModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonGuideModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PersonGuideModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PersonGuideModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PersonGuideModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which requires this class to be in
   * PersonGuideModel's package.
   */
  public static void injectMGson(PersonGuideModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PersonGuideModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

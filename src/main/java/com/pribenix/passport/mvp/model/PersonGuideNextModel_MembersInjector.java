/*
 * Fills the Gson and Application fields of an existing PersonGuideNextModel. injectMembers takes
 * one value from each stored provider and hands it to the static setters. The factory calls the
 * same setters directly with its own providers, so both routes write the fields identically.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonGuideNextModel_MembersInjector
    implements MembersInjector<PersonGuideNextModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonGuideNextModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PersonGuideNextModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PersonGuideNextModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PersonGuideNextModel instance) {
    // Gson is set before Application, but neither setter reads the other field, so the order has
    // no effect on the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PersonGuideNextModel instance, Gson mGson) {
    // A direct field write works only because the field is package-private and this class sits in
    // the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PersonGuideNextModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

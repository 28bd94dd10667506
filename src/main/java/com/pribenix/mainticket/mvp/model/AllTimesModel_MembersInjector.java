/*
 * Sets the Gson and Application fields on a constructed AllTimesModel. injectMembers draws from
 * the two providers and delegates to the static setters, which AllTimesModel_Factory also calls
 * after construction. The static form needs no injector instance.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllTimesModel_MembersInjector implements MembersInjector<AllTimesModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllTimesModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AllTimesModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AllTimesModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * The held providers are read on every call, so repeated injection replaces both fields with
   * whatever the providers return then.
   */
  @Override
  public void injectMembers(AllTimesModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment relies on mGson being package-private in the same package.
   */
  public static void injectMGson(AllTimesModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AllTimesModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

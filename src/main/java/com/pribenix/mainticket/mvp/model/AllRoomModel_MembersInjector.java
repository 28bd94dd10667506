/*
 * Fills the two injected fields of an AllRoomModel that already exists. injectMembers pulls one
 * value from each held provider and hands it to the static setters. The factory calls those same
 * setters directly right after construction, so both paths set the fields the same way.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllRoomModel_MembersInjector implements MembersInjector<AllRoomModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllRoomModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AllRoomModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AllRoomModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call draws new values from the providers and overwrites whatever the fields held before.
   */
  @Override
  public void injectMembers(AllRoomModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class sits in the
   * model's package.
   */
  public static void injectMGson(AllRoomModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AllRoomModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

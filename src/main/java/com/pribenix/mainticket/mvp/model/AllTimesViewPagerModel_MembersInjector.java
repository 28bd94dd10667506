/*
 * Injects the two fields of an AllTimesViewPagerModel after it exists. injectMembers reads each
 * provider once per call and routes the values through the static setters.
 * AllTimesViewPagerModel_Factory calls those setters itself, so the setters are the single place
 * where the fields get written.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllTimesViewPagerModel_MembersInjector
    implements MembersInjector<AllTimesViewPagerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllTimesViewPagerModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AllTimesViewPagerModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AllTimesViewPagerModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set first, then Application; later calls overwrite both with fresh provider values.
   */
  @Override
  public void injectMembers(AllTimesViewPagerModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, possible only from inside the model's package.
   */
  public static void injectMGson(AllTimesViewPagerModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AllTimesViewPagerModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

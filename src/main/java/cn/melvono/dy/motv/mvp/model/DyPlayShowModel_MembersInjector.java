/*
 * Fills the Gson and Application fields of an existing DyPlayShowModel. injectMembers reads both
 * providers and passes the values to the static setters, which DyPlayShowModel_Factory also calls
 * directly after construction.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DyPlayShowModel_MembersInjector implements MembersInjector<DyPlayShowModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DyPlayShowModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DyPlayShowModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DyPlayShowModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DyPlayShowModel instance) {
    // The setters are independent, so setting Gson before Application has no effect on the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DyPlayShowModel instance, Gson mGson) {
    // Plain assignment that overwrites any earlier value; null is stored as given.
    instance.mGson = mGson;
  }

  public static void injectMApplication(DyPlayShowModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Fills the Gson and Application fields of an already constructed CLMyPointsModel. injectMembers
 * reads both providers and hands the values to the static setters, which CLMyPointsModel_Factory
 * also calls directly after constructing a model.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CLMyPointsModel_MembersInjector implements MembersInjector<CLMyPointsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CLMyPointsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CLMyPointsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CLMyPointsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CLMyPointsModel instance) {
    // Gson is set before Application, but neither setter depends on the other, so the order has no
    // effect on the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CLMyPointsModel instance, Gson mGson) {
    // Plain assignment that overwrites any earlier value; a null argument is stored as given.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CLMyPointsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

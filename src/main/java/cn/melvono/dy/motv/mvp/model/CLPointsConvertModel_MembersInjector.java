/*
 * Sets the Gson and Application fields on a CLPointsConvertModel that already exists.
 * injectMembers takes one value from each provider and passes it to the static setters, the same
 * setters CLPointsConvertModel_Factory uses right after construction.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CLPointsConvertModel_MembersInjector implements MembersInjector<CLPointsConvertModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CLPointsConvertModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CLPointsConvertModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CLPointsConvertModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CLPointsConvertModel instance) {
    // Each call gets new values from the providers; calling it twice reassigns both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CLPointsConvertModel instance, Gson mGson) {
    // Plain assignment with no null check; any earlier value is replaced.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CLPointsConvertModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

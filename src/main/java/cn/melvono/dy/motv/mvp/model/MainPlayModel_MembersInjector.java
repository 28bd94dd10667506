/*
 * Sets the two injected fields on a MainPlayModel that has already been built. injectMembers pulls
 * each value from its provider. The static setters let the factory pass in values it has resolved
 * itself.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPlayModel_MembersInjector implements MembersInjector<MainPlayModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MainPlayModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MainPlayModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MainPlayModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MainPlayModel instance) {
    // Gson is injected before Application. Each setter assigns whatever value it receives,
    // including null.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MainPlayModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MainPlayModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

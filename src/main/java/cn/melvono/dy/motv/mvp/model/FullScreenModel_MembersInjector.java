/*
 * Sets the two package-visible injected fields on a FullScreenModel that already exists.
 * injectMembers pulls fresh values from its providers. The static setters let a caller that has
 * already resolved the values, such as the factory, assign them directly.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenModel_MembersInjector implements MembersInjector<FullScreenModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FullScreenModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FullScreenModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FullScreenModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FullScreenModel instance) {
    // Neither setter checks for null, so a provider that yields null leaves that field null on the
    // model.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FullScreenModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FullScreenModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

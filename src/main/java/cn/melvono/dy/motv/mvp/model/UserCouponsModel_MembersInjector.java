/*
 * Sets the Gson and Application fields of an already built UserCouponsModel from two stored
 * providers. injectMembers asks each provider for one value and passes it to a static setter, and
 * the setters can also be called on their own with values the caller already holds.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCouponsModel_MembersInjector implements MembersInjector<UserCouponsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserCouponsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UserCouponsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UserCouponsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UserCouponsModel instance) {
    // Each provider is asked once per call, Gson first and then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(UserCouponsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UserCouponsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

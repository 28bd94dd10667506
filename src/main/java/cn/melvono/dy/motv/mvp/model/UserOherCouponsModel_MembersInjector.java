/*
 * Fills in the Gson and Application fields of a UserOherCouponsModel after construction, taking
 * one value from each stored provider in injectMembers. The static injectMGson and
 * injectMApplication setters do the actual writes, and UserOherCouponsModel_Factory.get calls them
 * right after building a model.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserOherCouponsModel_MembersInjector implements MembersInjector<UserOherCouponsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserOherCouponsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UserOherCouponsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UserOherCouponsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UserOherCouponsModel instance) {
    // Gson is assigned before Application, and each provider's get runs once per injection.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(UserOherCouponsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UserOherCouponsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Writes Gson and Application into an existing SignNameModel. injectMembers reads both providers
 * it was built with and passes the values to the static setters. The factory uses those setters
 * directly, so both ways assign the same two fields.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignNameModel_MembersInjector implements MembersInjector<SignNameModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SignNameModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SignNameModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SignNameModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SignNameModel instance) {
    // Provider values are read on each call, so a repeated injection may replace the earlier
    // objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SignNameModel instance, Gson mGson) {
    // Direct assignment with no check; it relies on the field being package-private in the same
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SignNameModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

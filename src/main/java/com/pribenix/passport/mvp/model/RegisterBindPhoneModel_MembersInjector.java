/*
 * Sets the Gson and Application fields of an existing RegisterBindPhoneModel. injectMembers reads
 * both stored providers and passes the values to the static setters.
 * RegisterBindPhoneModel_Factory calls the same setters when it builds a model, so both routes end
 * with identical field values.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterBindPhoneModel_MembersInjector
    implements MembersInjector<RegisterBindPhoneModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RegisterBindPhoneModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RegisterBindPhoneModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RegisterBindPhoneModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RegisterBindPhoneModel instance) {
    // Values are fetched fresh from the providers on every call and overwrite whatever the fields
    // held.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RegisterBindPhoneModel instance, Gson mGson) {
    // Works only because the field is package-private and both classes live in one package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(RegisterBindPhoneModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

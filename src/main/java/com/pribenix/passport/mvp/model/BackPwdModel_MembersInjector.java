/*
 * Fills the field-injected dependencies of a BackPwdModel that has already been constructed.
 * injectMembers takes one value from each provider and assigns it. The static inject methods let a
 * factory set the same fields without holding an injector instance.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackPwdModel_MembersInjector implements MembersInjector<BackPwdModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BackPwdModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BackPwdModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BackPwdModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BackPwdModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which only compiles from code in the same package
   * as BackPwdModel.
   */
  public static void injectMGson(BackPwdModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BackPwdModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

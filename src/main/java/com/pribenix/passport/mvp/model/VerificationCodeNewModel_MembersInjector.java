/*
 * Fills the Gson and Application fields of an existing VerificationCodeNewModel, pulling a value
 * from each provider whenever injectMembers is called.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationCodeNewModel_MembersInjector implements MembersInjector<VerificationCodeNewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VerificationCodeNewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VerificationCodeNewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VerificationCodeNewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gets one value from each provider per call, then assigns them in declaration order.
   */
  @Override
  public void injectMembers(VerificationCodeNewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class only compiles in the model's
   * package.
   */
  public static void injectMGson(VerificationCodeNewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Likewise for the Application field; a null argument is stored as is.
   */
  public static void injectMApplication(VerificationCodeNewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Injects Gson and Application into a ChangeNicknameModel that has already been constructed.
 * injectMembers pulls one value from each provider and writes it to the matching field. The static
 * helpers do the same single assignments, which is how ChangeNicknameModel_Factory sets the
 * fields.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNicknameModel_MembersInjector implements MembersInjector<ChangeNicknameModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeNicknameModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChangeNicknameModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChangeNicknameModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChangeNicknameModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, so this only compiles from code in
   * ChangeNicknameModel's package.
   */
  public static void injectMGson(ChangeNicknameModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChangeNicknameModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

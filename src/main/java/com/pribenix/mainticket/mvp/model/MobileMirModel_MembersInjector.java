/*
 * Assigns the Gson and Application fields of a MobileMirModel that has already been constructed.
 * injectMembers takes one value from each provider and passes it to the matching static setter.
 * MobileMirModel_Factory calls the same setters directly after construction.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileMirModel_MembersInjector implements MembersInjector<MobileMirModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MobileMirModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MobileMirModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MobileMirModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MobileMirModel instance) {
    // Each setter writes its own field, so swapping these two calls would not change the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which only works because the field is visible within this package.
   */
  public static void injectMGson(MobileMirModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MobileMirModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Sets the two injected fields on a constructed MobileMirDetailModel. injectMembers takes one
 * value from each stored provider and hands it to the static setter for that field.
 * MobileMirDetailModel_Factory calls these setters directly, so the setters are the only code here
 * that writes the model's fields.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileMirDetailModel_MembersInjector
    implements MembersInjector<MobileMirDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MobileMirDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MobileMirDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MobileMirDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Repeated calls overwrite both fields with the providers' current values.
   */
  @Override
  public void injectMembers(MobileMirDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field of the model directly, which works only within this package.
   */
  public static void injectMGson(MobileMirDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MobileMirDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Assigns the Gson and Application fields of an already-built VideoDetail2Model. injectMembers
 * reads one value from each provider and passes it to the matching static setter.
 * VideoDetail2Model_Factory calls those setters directly after construction.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetail2Model_MembersInjector implements MembersInjector<VideoDetail2Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoDetail2Model_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VideoDetail2Model> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoDetail2Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VideoDetail2Model instance) {
    // The two fields are independent, so the order of these calls does not matter.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly, which works only while this class stays in the
   * model's package.
   */
  public static void injectMGson(VideoDetail2Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VideoDetail2Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Writes the Gson and Application fields of a VideoCommentaryDetailModel that already exists.
 * injectMembers pulls one value from each stored provider and hands it to the matching static
 * setter. VideoCommentaryDetailModel_Factory.get uses the same static setters right after calling
 * the constructor.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCommentaryDetailModel_MembersInjector implements MembersInjector<VideoCommentaryDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoCommentaryDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VideoCommentaryDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VideoCommentaryDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VideoCommentaryDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(VideoCommentaryDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VideoCommentaryDetailModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}

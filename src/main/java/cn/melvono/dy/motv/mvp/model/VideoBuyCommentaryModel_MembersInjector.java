/*
 * Injects the Gson and Application fields into an existing VideoBuyCommentaryModel. injectMembers
 * reads one value from each stored provider and forwards it to the matching static setter.
 * VideoBuyCommentaryModel_Factory.get calls those setters directly and does not go through
 * injectMembers.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoBuyCommentaryModel_MembersInjector implements MembersInjector<VideoBuyCommentaryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoBuyCommentaryModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VideoBuyCommentaryModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VideoBuyCommentaryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VideoBuyCommentaryModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(VideoBuyCommentaryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VideoBuyCommentaryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

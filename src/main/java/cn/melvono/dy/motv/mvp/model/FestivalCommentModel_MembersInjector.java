/*
 * Injects the Gson and Application fields into an existing FestivalCommentModel. injectMembers
 * takes one value from each provider and passes it to the static setters, which
 * FestivalCommentModel_Factory also calls straight after construction.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FestivalCommentModel_MembersInjector implements MembersInjector<FestivalCommentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FestivalCommentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FestivalCommentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FestivalCommentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FestivalCommentModel instance) {
    // Gson is set before Application, but the two setters are independent, so the order has no
    // effect on the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FestivalCommentModel instance, Gson mGson) {
    // Direct assignment with no null check; any earlier value is overwritten.
    instance.mGson = mGson;
  }

  public static void injectMApplication(FestivalCommentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

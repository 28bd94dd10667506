/*
 * Injects the Gson and Application fields into an existing CommentStarListModel. injectMembers
 * takes one value from each provider and passes it to the static setters, which
 * CommentStarListModel_Factory also calls straight after construction.
 */
package cn.melvono.dy.motv.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentStarListModel_MembersInjector implements MembersInjector<CommentStarListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommentStarListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommentStarListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommentStarListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommentStarListModel instance) {
    // Gson is set before Application, but the two setters are independent, so the order has no
    // effect on the result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommentStarListModel instance, Gson mGson) {
    // Direct assignment with no null check; any earlier value is overwritten.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommentStarListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

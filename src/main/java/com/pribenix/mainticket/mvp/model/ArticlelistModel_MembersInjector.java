/*
 * Fills mGson and mApplication on an ArticlelistModel built elsewhere. injectMembers reads one
 * value from each provider and passes it to the matching static setter. ArticlelistModel_Factory
 * uses the same setters after calling the constructor, so both routes write the fields
 * identically.
 */
package com.pribenix.mainticket.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticlelistModel_MembersInjector implements MembersInjector<ArticlelistModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArticlelistModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ArticlelistModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ArticlelistModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calling this again draws fresh provider values and replaces both fields.
   */
  @Override
  public void injectMembers(ArticlelistModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field write, allowed because mGson is package-private and this class is in the same
   * package.
   */
  public static void injectMGson(ArticlelistModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ArticlelistModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

/*
 * Assigns the Gson and Application fields of a QueryLikeFilmNameModel from stored providers.
 * injectMembers pulls one value from each provider and passes it to the static setters. The
 * factory uses those setters directly, so both ways fill the same two fields with the same
 * assignments.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueryLikeFilmNameModel_MembersInjector
    implements MembersInjector<QueryLikeFilmNameModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QueryLikeFilmNameModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<QueryLikeFilmNameModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new QueryLikeFilmNameModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(QueryLikeFilmNameModel instance) {
    // Each provider is consulted once per injectMembers call, and the value is assigned without
    // any check.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(QueryLikeFilmNameModel instance, Gson mGson) {
    // The field is package-private, which is what lets a class in the same package write it
    // directly.
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      QueryLikeFilmNameModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}

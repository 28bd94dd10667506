/*
 * Produces QueryLikeFilmNameModel instances. get() first constructs the model with a repository
 * manager from its provider, then sets Gson and Application through
 * QueryLikeFilmNameModel_MembersInjector's static setters. The three providers are stored at
 * construction, and create() simply wraps the constructor. No instance is cached here, so each
 * get() yields a new model.
 */
package com.pribenix.passport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryLikeFilmNameModel_Factory implements Factory<QueryLikeFilmNameModel> {
  /**
   * Final and set once; the same provider serves every model this factory builds.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QueryLikeFilmNameModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public QueryLikeFilmNameModel get() {
    // The constructor needs only the repository manager. The two field setters that follow must
    // run on the new instance before it is returned, or its Gson and Application stay null.
    QueryLikeFilmNameModel instance = newQueryLikeFilmNameModel(repositoryManagerProvider.get());
    QueryLikeFilmNameModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    QueryLikeFilmNameModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static QueryLikeFilmNameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new QueryLikeFilmNameModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static QueryLikeFilmNameModel newQueryLikeFilmNameModel(
      IRepositoryManager repositoryManager) {
    return new QueryLikeFilmNameModel(repositoryManager);
  }
}

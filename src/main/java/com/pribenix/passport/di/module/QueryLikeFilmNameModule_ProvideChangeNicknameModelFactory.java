/*
 * Supplies the QueryLikeFilmNameContract.Model. get obtains a QueryLikeFilmNameModel from the
 * injected provider, passes it to the module's provideChangeNicknameModel and throws a
 * NullPointerException with the stated message if that returns null. create pairs a module with
 * the provider, and proxyProvideChangeNicknameModel applies the same module call and null check to
 * a model the caller already holds.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.QueryLikeFilmNameContract;
import com.pribenix.passport.mvp.model.QueryLikeFilmNameModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QueryLikeFilmNameModule_ProvideChangeNicknameModelFactory implements Factory<QueryLikeFilmNameContract.Model> {
  private final QueryLikeFilmNameModule module;

  /**
   * Source of the concrete model handed to the module; it is asked once per get call.
   */
  private final Provider<QueryLikeFilmNameModel> modelProvider;

  public QueryLikeFilmNameModule_ProvideChangeNicknameModelFactory(
      QueryLikeFilmNameModule module, Provider<QueryLikeFilmNameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QueryLikeFilmNameContract.Model get() {
    // Java evaluates modelProvider.get() before the module method runs, so a failure while
    // building the model surfaces before the module is reached.
    return Preconditions.checkNotNull(
        module.provideChangeNicknameModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QueryLikeFilmNameModule_ProvideChangeNicknameModelFactory create(
      QueryLikeFilmNameModule module, Provider<QueryLikeFilmNameModel> modelProvider) {
    return new QueryLikeFilmNameModule_ProvideChangeNicknameModelFactory(module, modelProvider);
  }

  public static QueryLikeFilmNameContract.Model proxyProvideChangeNicknameModel(
      QueryLikeFilmNameModule instance, QueryLikeFilmNameModel model) {
    return Preconditions.checkNotNull(
        instance.provideChangeNicknameModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

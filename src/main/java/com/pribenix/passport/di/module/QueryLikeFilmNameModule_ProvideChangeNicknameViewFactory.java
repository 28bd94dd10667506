/*
 * Supplies the QueryLikeFilmNameContract.View by calling the module's provideChangeNicknameView on
 * every get, with no other dependencies, and turns a null result into a NullPointerException
 * carrying the message given. create wraps a module in a factory, and
 * proxyProvideChangeNicknameView repeats the same call and check on a module instance passed in.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.QueryLikeFilmNameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QueryLikeFilmNameModule_ProvideChangeNicknameViewFactory implements Factory<QueryLikeFilmNameContract.View> {
  private final QueryLikeFilmNameModule module;

  public QueryLikeFilmNameModule_ProvideChangeNicknameViewFactory(QueryLikeFilmNameModule module) {
    this.module = module;
  }

  @Override
  public QueryLikeFilmNameContract.View get() {
    return Preconditions.checkNotNull(
        module.provideChangeNicknameView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QueryLikeFilmNameModule_ProvideChangeNicknameViewFactory create(QueryLikeFilmNameModule module) {
    return new QueryLikeFilmNameModule_ProvideChangeNicknameViewFactory(module);
  }

  /**
   * The static form needs only the module instance, not a factory object.
   */
  public static QueryLikeFilmNameContract.View proxyProvideChangeNicknameView(QueryLikeFilmNameModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChangeNicknameView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Gives the film-search screen its presenter. The constructor and the create factory both keep
 * only the provider. injectMembers asks that provider for a presenter and stores it as the
 * activity's mPresenter through BaseActivity_MembersInjector. Until this has run, the activity's
 * presenter field is unset.
 */
package com.pribenix.passport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pribenix.passport.mvp.presenter.QueryLikeFilmNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueryLikeFilmNameActivity_MembersInjector implements MembersInjector<QueryLikeFilmNameActivity> {
  private final Provider<QueryLikeFilmNamePresenter> mPresenterProvider;

  public QueryLikeFilmNameActivity_MembersInjector(
      Provider<QueryLikeFilmNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QueryLikeFilmNameActivity> create(
      Provider<QueryLikeFilmNamePresenter> mPresenterProvider) {
    return new QueryLikeFilmNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QueryLikeFilmNameActivity instance) {
    // A provider call happens on each injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

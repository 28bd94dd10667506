/*
 * Gives an AllTimesActivity its presenter: create wraps a Provider, and injectMembers takes one
 * presenter from it and stores it as the base activity's mPresenter.
 */
package com.pribenix.mainticket.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pribenix.mainticket.mvp.presenter.AllTimesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllTimesActivity_MembersInjector implements MembersInjector<AllTimesActivity> {
  private final Provider<AllTimesPresenter> mPresenterProvider;

  public AllTimesActivity_MembersInjector(Provider<AllTimesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllTimesActivity> create(
      Provider<AllTimesPresenter> mPresenterProvider) {
    return new AllTimesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllTimesActivity instance) {
    // The provider is queried on every call, so whether pages share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

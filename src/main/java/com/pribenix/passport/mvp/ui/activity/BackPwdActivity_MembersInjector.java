/*
 * Supplies a BackPwdActivity with its presenter: it keeps a Provider of BackPwdPresenter and, on
 * each injection, hands one from it to the base activity's presenter setter.
 */
package com.pribenix.passport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pribenix.passport.mvp.presenter.BackPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class BackPwdActivity_MembersInjector implements MembersInjector<BackPwdActivity> {
  private final Provider<BackPwdPresenter> mPresenterProvider;

  public BackPwdActivity_MembersInjector(Provider<BackPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BackPwdActivity> create(Provider<BackPwdPresenter> mPresenterProvider) {
    return new BackPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BackPwdActivity instance) {
    // Each call asks the provider again, so whether instances are shared depends on how the
    // provider was bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

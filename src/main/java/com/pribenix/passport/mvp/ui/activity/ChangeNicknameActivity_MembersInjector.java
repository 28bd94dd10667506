/*
 * Supplies a ChangeNicknameActivity with its presenter: it keeps a Provider of
 * ChangeNicknamePresenter, and create or the constructor wraps that provider for use by the
 * activity's component.
 */
package com.pribenix.passport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pribenix.passport.mvp.presenter.ChangeNicknamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class ChangeNicknameActivity_MembersInjector implements MembersInjector<ChangeNicknameActivity> {
  private final Provider<ChangeNicknamePresenter> mPresenterProvider;

  public ChangeNicknameActivity_MembersInjector(
      Provider<ChangeNicknamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeNicknameActivity> create(
      Provider<ChangeNicknamePresenter> mPresenterProvider) {
    return new ChangeNicknameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeNicknameActivity instance) {
    // Each injection takes a fresh get() from the provider and passes it to the base activity's
    // presenter setter, so the activity's presenter is set only once this has run.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Gives the signature screen its presenter. injectMembers asks the stored provider for a
 * SignNamePresenter and assigns it as the activity's mPresenter through
 * BaseActivity_MembersInjector. The create factory only wraps the provider.
 */
package com.pribenix.passport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pribenix.passport.mvp.presenter.SignNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignNameActivity_MembersInjector implements MembersInjector<SignNameActivity> {
  private final Provider<SignNamePresenter> mPresenterProvider;

  public SignNameActivity_MembersInjector(Provider<SignNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignNameActivity> create(
      Provider<SignNamePresenter> mPresenterProvider) {
    return new SignNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignNameActivity instance) {
    // Runs once for each injection, with one provider call each time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

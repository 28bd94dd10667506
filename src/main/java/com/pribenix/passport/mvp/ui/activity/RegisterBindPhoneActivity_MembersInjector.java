package com.pribenix.passport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pribenix.passport.mvp.presenter.RegisterBindPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterBindPhoneActivity_MembersInjector implements MembersInjector<RegisterBindPhoneActivity> {
  private final Provider<RegisterBindPhonePresenter> mPresenterProvider;

  public RegisterBindPhoneActivity_MembersInjector(
      Provider<RegisterBindPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterBindPhoneActivity> create(
      Provider<RegisterBindPhonePresenter> mPresenterProvider) {
    return new RegisterBindPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterBindPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

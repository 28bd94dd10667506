/*
 * Puts a MobileMirPresenter into MobileMirActivity: create wraps the provider, and each
 * injectMembers call takes a presenter from it.
 */
package com.pribenix.mainticket.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pribenix.mainticket.mvp.presenter.MobileMirPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileMirActivity_MembersInjector implements MembersInjector<MobileMirActivity> {
  private final Provider<MobileMirPresenter> mPresenterProvider;

  public MobileMirActivity_MembersInjector(Provider<MobileMirPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MobileMirActivity> create(
      Provider<MobileMirPresenter> mPresenterProvider) {
    return new MobileMirActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MobileMirActivity instance) {
    // Gets a presenter from the provider on each call and stores it through the base activity's
    // setter into mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Puts a MobileMirDetailPresenter into MobileMirDetailActivity: create wraps the provider, and
 * each injectMembers call takes a fresh presenter from it.
 */
package com.pribenix.mainticket.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pribenix.mainticket.mvp.presenter.MobileMirDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileMirDetailActivity_MembersInjector
    implements MembersInjector<MobileMirDetailActivity> {
  private final Provider<MobileMirDetailPresenter> mPresenterProvider;

  public MobileMirDetailActivity_MembersInjector(
      Provider<MobileMirDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MobileMirDetailActivity> create(
      Provider<MobileMirDetailPresenter> mPresenterProvider) {
    return new MobileMirDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MobileMirDetailActivity instance) {
    // Stores the presenter through the base activity's setter, so it lands in mPresenter before
    // the activity uses it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

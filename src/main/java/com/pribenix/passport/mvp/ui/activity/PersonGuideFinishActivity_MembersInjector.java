/*
 * Injects a PersonGuideFinishActivity by taking one presenter from the provider and storing it as
 * the activity's mPresenter through the base activity's injector.
 */
package com.pribenix.passport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pribenix.passport.mvp.presenter.PersonGuideFinishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonGuideFinishActivity_MembersInjector implements MembersInjector<PersonGuideFinishActivity> {
  private final Provider<PersonGuideFinishPresenter> mPresenterProvider;

  public PersonGuideFinishActivity_MembersInjector(
      Provider<PersonGuideFinishPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonGuideFinishActivity> create(
      Provider<PersonGuideFinishPresenter> mPresenterProvider) {
    return new PersonGuideFinishActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonGuideFinishActivity instance) {
    // The provider is asked on every injection, so its scope decides whether presenters are shared
    // between activity instances.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

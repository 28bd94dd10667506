/*
 * Injects a PersonGuideActivity by taking one presenter from the provider and storing it as the
 * activity's mPresenter through the base activity's injector.
 */
package com.pribenix.passport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pribenix.passport.mvp.presenter.PersonGuidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonGuideActivity_MembersInjector implements MembersInjector<PersonGuideActivity> {
  private final Provider<PersonGuidePresenter> mPresenterProvider;

  public PersonGuideActivity_MembersInjector(
      Provider<PersonGuidePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonGuideActivity> create(
      Provider<PersonGuidePresenter> mPresenterProvider) {
    return new PersonGuideActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonGuideActivity instance) {
    // Each call asks the provider again, so whether the activity gets a new presenter or a shared
    // one depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies PersonGuideNextActivity with its presenter: the Dagger component calls injectMembers,
 * which takes a presenter from the provider and passes it to the base activity's injector.
 */
package com.pribenix.passport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pribenix.passport.mvp.presenter.PersonGuideNextPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonGuideNextActivity_MembersInjector implements MembersInjector<PersonGuideNextActivity> {
    private final Provider<PersonGuideNextPresenter> mPresenterProvider;

    public PersonGuideNextActivity_MembersInjector(Provider<PersonGuideNextPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PersonGuideNextActivity> create(Provider<PersonGuideNextPresenter> mPresenterProvider) {
        return new PersonGuideNextActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PersonGuideNextActivity instance) {
        // The presenter is fetched when injection runs, not when this injector is constructed.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}

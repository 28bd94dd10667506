/*
 * Dagger members injector: it holds a presenter Provider, and injectMembers asks the provider for
 * a presenter and passes it to BaseActivity's injector to fill mPresenter.
 */
package com.pribenix.passport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pribenix.passport.mvp.presenter.VerificationCodeNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationCodeNewActivity_MembersInjector implements MembersInjector<VerificationCodeNewActivity> {
    private final Provider<VerificationCodeNewPresenter> mPresenterProvider;

    public VerificationCodeNewActivity_MembersInjector(
            Provider<VerificationCodeNewPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<VerificationCodeNewActivity> create(
            Provider<VerificationCodeNewPresenter> mPresenterProvider) {
        return new VerificationCodeNewActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VerificationCodeNewActivity instance) {
        // A presenter is requested from the provider on each injection.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}

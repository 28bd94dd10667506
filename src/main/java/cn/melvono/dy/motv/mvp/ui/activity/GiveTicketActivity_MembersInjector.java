/*
 * Fills GiveTicketActivity's presenter by taking one instance from the provider and storing it
 * through the base activity's presenter injector. The static create method wraps a provider for
 * the Dagger component.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.GiveTicketPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiveTicketActivity_MembersInjector implements MembersInjector<GiveTicketActivity> {
    private final Provider<GiveTicketPresenter> mPresenterProvider;

    public GiveTicketActivity_MembersInjector(Provider<GiveTicketPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GiveTicketActivity> create(Provider<GiveTicketPresenter> mPresenterProvider) {
        return new GiveTicketActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GiveTicketActivity instance) {
        // Asks the provider on each call, so whether instances are shared depends on its binding.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}

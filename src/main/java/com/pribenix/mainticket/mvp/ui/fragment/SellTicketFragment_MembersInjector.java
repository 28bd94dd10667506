/*
 * Supplies a SellTicketFragment with its presenter. create wraps a presenter provider, and
 * injectMembers fetches one presenter from that provider and stores it in the fragment's
 * base-class field.
 */
package com.pribenix.mainticket.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pribenix.mainticket.mvp.presenter.SellTicketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellTicketFragment_MembersInjector implements MembersInjector<SellTicketFragment> {
  private final Provider<SellTicketPresenter> mPresenterProvider;

  public SellTicketFragment_MembersInjector(Provider<SellTicketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SellTicketFragment> create(Provider<SellTicketPresenter> mPresenterProvider) {
    return new SellTicketFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SellTicketFragment instance) {
    // Calls get() once per injection; whether that yields a new or a shared presenter depends on
    // the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

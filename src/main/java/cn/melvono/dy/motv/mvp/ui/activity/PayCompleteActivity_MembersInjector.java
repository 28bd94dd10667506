/*
 * Gives a PayCompleteActivity its presenter. The injector keeps a Provider of
 * PayCompletePresenter, and injectMembers takes a presenter from it and passes it to the base
 * activity's injector, which assigns mPresenter.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.PayCompletePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayCompleteActivity_MembersInjector implements MembersInjector<PayCompleteActivity> {
  private final Provider<PayCompletePresenter> mPresenterProvider;

  public PayCompleteActivity_MembersInjector(Provider<PayCompletePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayCompleteActivity> create(Provider<PayCompletePresenter> mPresenterProvider) {
    return new PayCompleteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayCompleteActivity instance) {
    // The provider is queried on each call, once for each instance filled.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Injects a PayCrowdFinishActivity with a PayMachinePresenter. The provider is stored when the
 * injector is built, and injectMembers takes a presenter from it and passes it to the base
 * activity's injector, which assigns mPresenter.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.PayMachinePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayCrowdFinishActivity_MembersInjector implements MembersInjector<PayCrowdFinishActivity> {
  private final Provider<PayMachinePresenter> mPresenterProvider;

  public PayCrowdFinishActivity_MembersInjector(Provider<PayMachinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayCrowdFinishActivity> create(
      Provider<PayMachinePresenter> mPresenterProvider) {
    return new PayCrowdFinishActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayCrowdFinishActivity instance) {
    // The provider is queried on every call; no presenter is cached here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

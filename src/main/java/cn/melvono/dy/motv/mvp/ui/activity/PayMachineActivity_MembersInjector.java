/*
 * Supplies PayMachineActivity's presenter from a Dagger Provider. create wraps the provider, and
 * each injectMembers call takes a presenter from it and passes it to the base activity's injector,
 * which sets the field.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.PayMachinePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMachineActivity_MembersInjector implements MembersInjector<PayMachineActivity> {
  private final Provider<PayMachinePresenter> mPresenterProvider;

  public PayMachineActivity_MembersInjector(Provider<PayMachinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayMachineActivity> create(
      Provider<PayMachinePresenter> provider) {
    return new PayMachineActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PayMachineActivity instance) {
    // Provider.get runs on each call, so whether the same presenter instance comes back depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

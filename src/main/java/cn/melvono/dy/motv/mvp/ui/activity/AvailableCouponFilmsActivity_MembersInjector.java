/*
 * Dagger member injector for AvailableCouponFilmsActivity: injectMembers takes a presenter from
 * the Provider given to the constructor or to create, and hands it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.AvailableCouponFilmsPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableCouponFilmsActivity_MembersInjector
    implements MembersInjector<AvailableCouponFilmsActivity> {
  private final Provider<AvailableCouponFilmsPresenter> mPresenterProvider;

  public AvailableCouponFilmsActivity_MembersInjector(
      Provider<AvailableCouponFilmsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AvailableCouponFilmsActivity> create(
      Provider<AvailableCouponFilmsPresenter> mPresenterProvider) {
    return new AvailableCouponFilmsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AvailableCouponFilmsActivity instance) {
    // Calls get on every injection, so whether each call yields a new presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies a UserCouponsActivity with its presenter for dependency injection. The static create
 * factory wraps a presenter Provider, and injectMembers asks that Provider for an instance and
 * hands it to the base activity's presenter injector.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.UserCouponsPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class UserCouponsActivity_MembersInjector implements MembersInjector<UserCouponsActivity> {
  private final Provider<UserCouponsPresenter> mPresenterProvider;

  public UserCouponsActivity_MembersInjector(Provider<UserCouponsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserCouponsActivity> create(
      Provider<UserCouponsPresenter> mPresenterProvider) {
    return new UserCouponsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserCouponsActivity instance) {
    // Each injectMembers call makes a fresh get() call, so whether activities share a presenter
    // depends on the Provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger members injector for UserOtherCouponsFragment. It keeps a presenter provider, and on each
 * injectMembers call it takes one presenter from that provider and hands it to
 * BaseFragment_MembersInjector.injectMPresenter for the given fragment. The static create method
 * does the same as the constructor.
 */
package cn.melvono.dy.motv.mvp.ui.fragment;

import cn.melvono.dy.motv.mvp.presenter.UserOtherCouponsPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserOtherCouponsFragment_MembersInjector implements MembersInjector<UserOtherCouponsFragment> {
  private final Provider<UserOtherCouponsPresenter> mPresenterProvider;

  public UserOtherCouponsFragment_MembersInjector(Provider<UserOtherCouponsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserOtherCouponsFragment> create(Provider<UserOtherCouponsPresenter> mPresenterProvider) {
    return new UserOtherCouponsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserOtherCouponsFragment instance) {
    // Whether get returns a new or a shared presenter depends on the provider's scope, not on this
    // class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

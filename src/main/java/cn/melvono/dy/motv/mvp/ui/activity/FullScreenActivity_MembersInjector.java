/*
 * Supplies a FullScreenActivity with its presenter. The provider passed to the constructor or to
 * create is stored. Each injectMembers call takes one presenter from it and assigns it through the
 * base activity's injector.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.FullScreenPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenActivity_MembersInjector implements MembersInjector<FullScreenActivity> {
  private final Provider<FullScreenPresenter> mPresenterProvider;

  public FullScreenActivity_MembersInjector(Provider<FullScreenPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FullScreenActivity> create(
      Provider<FullScreenPresenter> mPresenterProvider) {
    return new FullScreenActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FullScreenActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Supplies a CDKEYActivity with its presenter. The provider given to the constructor or to create
 * is stored. Each injectMembers call takes one presenter from it and sets it on the activity
 * through the base activity's injector.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.CDKEYPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CDKEYActivity_MembersInjector implements MembersInjector<CDKEYActivity> {
  private final Provider<CDKEYPresenter> mPresenterProvider;

  public CDKEYActivity_MembersInjector(Provider<CDKEYPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CDKEYActivity> create(Provider<CDKEYPresenter> mPresenterProvider) {
    return new CDKEYActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CDKEYActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

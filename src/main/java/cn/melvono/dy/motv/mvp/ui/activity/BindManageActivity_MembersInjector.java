/*
 * Dagger member injector for BindManageActivity: each injectMembers call takes a presenter from
 * the Provider given to the constructor or to create, and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.BindManagePresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindManageActivity_MembersInjector implements MembersInjector<BindManageActivity> {
  private final Provider<BindManagePresenter> mPresenterProvider;

  public BindManageActivity_MembersInjector(Provider<BindManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindManageActivity> create(
      Provider<BindManagePresenter> mPresenterProvider) {
    return new BindManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

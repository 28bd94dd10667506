/*
 * Supplies a FestivalCommentActivity with its presenter. It stores the provider given to the
 * constructor or to create. Each injectMembers call takes one presenter from that provider and
 * sets it through the base activity's injector.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.FestivalCommentPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FestivalCommentActivity_MembersInjector implements MembersInjector<FestivalCommentActivity> {
  private final Provider<FestivalCommentPresenter> mPresenterProvider;

  public FestivalCommentActivity_MembersInjector(
      Provider<FestivalCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FestivalCommentActivity> create(
      Provider<FestivalCommentPresenter> mPresenterProvider) {
    return new FestivalCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FestivalCommentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

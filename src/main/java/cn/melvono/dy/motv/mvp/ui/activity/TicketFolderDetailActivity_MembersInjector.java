/*
 * Dagger members injector for TicketFolderDetailActivity. create wraps a presenter Provider, and
 * injectMembers takes one presenter from it per call and passes it to the BaseActivity helper that
 * assigns mPresenter.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.TicketFolderDetailPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketFolderDetailActivity_MembersInjector implements MembersInjector<TicketFolderDetailActivity> {
  private final Provider<TicketFolderDetailPresenter> mPresenterProvider;

  public TicketFolderDetailActivity_MembersInjector(
      Provider<TicketFolderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TicketFolderDetailActivity> create(
      Provider<TicketFolderDetailPresenter> mPresenterProvider) {
    return new TicketFolderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TicketFolderDetailActivity instance) {
    // Each injection calls get() once, so sharing of presenter instances across activities follows
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Dagger members injector for TicketFolderActivity. create wraps a presenter Provider, and
 * injectMembers asks that provider for a presenter and hands it to the BaseActivity helper that
 * sets mPresenter.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.TicketFolderPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketFolderActivity_MembersInjector implements MembersInjector<TicketFolderActivity> {
  private final Provider<TicketFolderPresenter> mPresenterProvider;

  public TicketFolderActivity_MembersInjector(Provider<TicketFolderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TicketFolderActivity> create(
      Provider<TicketFolderPresenter> mPresenterProvider) {
    return new TicketFolderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TicketFolderActivity instance) {
    // get() is called once per injection, so whether two activities share a presenter depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

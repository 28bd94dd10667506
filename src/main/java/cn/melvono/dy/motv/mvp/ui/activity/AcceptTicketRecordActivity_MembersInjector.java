/*
 * Injects the presenter into an AcceptTicketRecordActivity. create keeps the given provider, and
 * every injectMembers call takes a presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which puts it on the activity.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.AcceptTicketRecordPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptTicketRecordActivity_MembersInjector
    implements MembersInjector<AcceptTicketRecordActivity> {
  private final Provider<AcceptTicketRecordPresenter> mPresenterProvider;

  public AcceptTicketRecordActivity_MembersInjector(
      Provider<AcceptTicketRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AcceptTicketRecordActivity> create(
      Provider<AcceptTicketRecordPresenter> mPresenterProvider) {
    return new AcceptTicketRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AcceptTicketRecordActivity instance) {
    // get is called on each injection, so the provider's scope decides whether a presenter
    // instance is shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

/*
 * Injects the presenter into an AcceptTicketActivity. create stores the given provider, and each
 * injectMembers call takes a presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.AcceptTicketPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptTicketActivity_MembersInjector
    implements MembersInjector<AcceptTicketActivity> {
  private final Provider<AcceptTicketPresenter> mPresenterProvider;

  public AcceptTicketActivity_MembersInjector(
      Provider<AcceptTicketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AcceptTicketActivity> create(
      Provider<AcceptTicketPresenter> mPresenterProvider) {
    return new AcceptTicketActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AcceptTicketActivity instance) {
    // The provider is asked again on every call; whether the same presenter comes back depends on
    // how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

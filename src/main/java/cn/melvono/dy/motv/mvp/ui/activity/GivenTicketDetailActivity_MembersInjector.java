/*
 * Injects the presenter into a GivenTicketDetailActivity. It keeps the Provider passed to the
 * constructor or to create, and each injectMembers call takes one presenter from it and stores it
 * as the activity's mPresenter through BaseActivity's injector.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import cn.melvono.dy.motv.mvp.presenter.GivenTicketDetailPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class GivenTicketDetailActivity_MembersInjector
    implements MembersInjector<GivenTicketDetailActivity> {
  private final Provider<GivenTicketDetailPresenter> mPresenterProvider;

  public GivenTicketDetailActivity_MembersInjector(
      Provider<GivenTicketDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider =
        mPresenterProvider;
  }

  public static MembersInjector<GivenTicketDetailActivity> create(
      Provider<GivenTicketDetailPresenter> mPresenterProvider) {
    return new GivenTicketDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GivenTicketDetailActivity instance) {
    // get is called on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        mPresenterProvider.get()
    );
  }
}

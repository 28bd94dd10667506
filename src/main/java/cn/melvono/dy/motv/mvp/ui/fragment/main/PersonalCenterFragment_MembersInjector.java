/*
 * Dagger members injector for PersonalCenterFragment. It keeps a presenter provider, and on each
 * injectMembers call it takes one PersonalCenterPresenter from it and passes it to
 * BaseFragment_MembersInjector.injectMPresenter. The static create method does the same as the
 * constructor.
 */
package cn.melvono.dy.motv.mvp.ui.fragment.main;

import cn.melvono.dy.motv.mvp.presenter.PersonalCenterPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalCenterFragment_MembersInjector implements MembersInjector<PersonalCenterFragment> {
  private final Provider<PersonalCenterPresenter> mPresenterProvider;

  public PersonalCenterFragment_MembersInjector(Provider<PersonalCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalCenterFragment> create(Provider<PersonalCenterPresenter> mPresenterProvider) {
    return new PersonalCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalCenterFragment instance) {
    // One get call per injection, so the provider's scope decides whether fragments share a
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

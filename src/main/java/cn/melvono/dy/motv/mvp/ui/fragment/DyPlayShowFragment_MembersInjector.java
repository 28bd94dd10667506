/*
 * Fills a DyPlayShowFragment's presenter. Each injectMembers call takes one presenter from the
 * provider and hands it to BaseFragment_MembersInjector, which assigns it to the fragment's
 * mPresenter.
 */
package cn.melvono.dy.motv.mvp.ui.fragment;

import cn.melvono.dy.motv.mvp.presenter.DyPlayShowPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DyPlayShowFragment_MembersInjector implements MembersInjector<DyPlayShowFragment> {
  private final Provider<DyPlayShowPresenter> mPresenterProvider;

  public DyPlayShowFragment_MembersInjector(Provider<DyPlayShowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DyPlayShowFragment> create(Provider<DyPlayShowPresenter> mPresenterProvider) {
    return new DyPlayShowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DyPlayShowFragment instance) {
    // get() runs once per injection. Whether each fragment receives a fresh presenter depends on
    // the provider's binding.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

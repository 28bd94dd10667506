/*
 * Fills a MultiUserBulletFragment's presenter. Each injectMembers call takes one
 * MultiUserBulletPresenter from the provider and passes it to BaseFragment_MembersInjector, which
 * sets the fragment's mPresenter.
 */
package cn.melvono.dy.motv.mvp.ui.fragment;

import cn.melvono.dy.motv.mvp.presenter.MultiUserBulletPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 多人弹幕
 */
public final class MultiUserBulletFragment_MembersInjector implements MembersInjector<MultiUserBulletFragment> {
  private final Provider<MultiUserBulletPresenter> mPresenterProvider;

  public MultiUserBulletFragment_MembersInjector(
      Provider<MultiUserBulletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MultiUserBulletFragment> create(
      Provider<MultiUserBulletPresenter> mPresenterProvider) {
    return new MultiUserBulletFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MultiUserBulletFragment instance) {
    // get() is called on every injection. Whether the same instance is returned each time is
    // decided by the provider's binding, not here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}

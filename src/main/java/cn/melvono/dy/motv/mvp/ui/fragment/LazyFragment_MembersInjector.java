/*
 * Fills mPresenter for any LazyFragment subclass. injectMembers takes one presenter from the
 * provider and writes it straight into the protected field through injectMPresenter. Sharing
 * LazyFragment's package is what gives it that field access.
 */
package cn.melvono.dy.motv.mvp.ui.fragment;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 懒加载Fragment
 */
public final class LazyFragment_MembersInjector<P extends IPresenter> implements MembersInjector<LazyFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public LazyFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter>MembersInjector<LazyFragment<P>> create(Provider<P> mPresenterProvider) {
    return new LazyFragment_MembersInjector<>(mPresenterProvider);
  }

  @Override
  public void injectMembers(LazyFragment<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A static setter that other injectors can call with an existing presenter, without holding a
   * provider of their own.
   */
  public static <P extends IPresenter>void injectMPresenter(LazyFragment<P> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

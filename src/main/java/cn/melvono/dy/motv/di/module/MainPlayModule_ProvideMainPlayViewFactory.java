/*
 * Returns the view stored in a MainPlayModule, wrapped as a Dagger Factory, and fails fast if that
 * view is null.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.MainPlayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainPlayModule_ProvideMainPlayViewFactory implements Factory<MainPlayContract.View> {
  /**
   * Fixed at construction. Because the module method returns its stored field, every get on one
   * factory yields the same view.
   */
  private final MainPlayModule module;

  public MainPlayModule_ProvideMainPlayViewFactory(MainPlayModule module) {
    this.module = module;
  }

  @Override
  public MainPlayContract.View get() {
    // A module built with a null view makes this throw a NullPointerException instead of returning
    // null.
    return Preconditions.checkNotNull(
        module.provideMainPlayView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainPlayModule_ProvideMainPlayViewFactory create(MainPlayModule module) {
    return new MainPlayModule_ProvideMainPlayViewFactory(module);
  }

  /**
   * Static form that takes the module directly, with the identical null check.
   */
  public static MainPlayContract.View proxyProvideMainPlayView(MainPlayModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMainPlayView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Hands out the MainActivityContract.View that a MainActivityModule provides, through Dagger's
 * Factory interface, and refuses to pass on a null.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.MainActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideMainActivityViewFactory implements Factory<MainActivityContract.View> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideMainActivityViewFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public MainActivityContract.View get() {
    // Each call asks the module again. If the module returns null, Preconditions.checkNotNull
    // throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideMainActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainActivityModule_ProvideMainActivityViewFactory create(MainActivityModule module) {
    return new MainActivityModule_ProvideMainActivityViewFactory(module);
  }

  /**
   * Static route for a caller that has a module instance but no factory; the same null check
   * applies.
   */
  public static MainActivityContract.View proxyProvideMainActivityView(MainActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMainActivityView(), "Cannot return null from a non-@Nullable @Provides method"
        );
  }
}

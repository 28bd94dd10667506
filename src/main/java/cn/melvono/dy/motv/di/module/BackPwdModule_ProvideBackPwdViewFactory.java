/*
 * Hands out the BackPwdContract.View stored in a BackPwdModule, throwing if it is null. create
 * wraps a module, and proxyProvideBackPwdView does the same lookup on an instance passed in.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.BackPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackPwdModule_ProvideBackPwdViewFactory implements Factory<BackPwdContract.View> {
  private final BackPwdModule module;

  public BackPwdModule_ProvideBackPwdViewFactory(BackPwdModule module) {
    this.module = module;
  }

  @Override
  public BackPwdContract.View get() {
    // No other dependency is needed, because the view comes straight from the module.
    return Preconditions.checkNotNull(
        module.provideBackPwdView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BackPwdModule_ProvideBackPwdViewFactory create(BackPwdModule module) {
    return new BackPwdModule_ProvideBackPwdViewFactory(module);
  }

  public static BackPwdContract.View proxyProvideBackPwdView(BackPwdModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBackPwdView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

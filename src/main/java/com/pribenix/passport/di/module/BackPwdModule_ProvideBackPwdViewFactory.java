/*
 * Hands Dagger the back-password View by calling BackPwdModule.provideBackPwdView, which takes no
 * dependencies, and rejects a null result.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.BackPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackPwdModule_ProvideBackPwdViewFactory implements Factory<BackPwdContract.View> {
  private final BackPwdModule module;

  public BackPwdModule_ProvideBackPwdViewFactory(BackPwdModule module) {
    this.module = module;
  }

  @Override
  public BackPwdContract.View get() {
    // Each call asks the module again; a null result throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(module.provideBackPwdView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BackPwdModule_ProvideBackPwdViewFactory create(BackPwdModule module) {
    return new BackPwdModule_ProvideBackPwdViewFactory(module);
  }

  /**
   * Static form of get for a given module instance, with the same null check.
   */
  public static BackPwdContract.View proxyProvideBackPwdView(BackPwdModule instance) {
    return Preconditions.checkNotNull(instance.provideBackPwdView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Returns the LoginContract.View that NewLoginModule exposes, and refuses null.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewLoginModule_ProvideNewLoginViewFactory implements Factory<LoginContract.View> {
  private final NewLoginModule module;

  public NewLoginModule_ProvideNewLoginViewFactory(NewLoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    // Each get calls provideNewLoginView again; a null throws NullPointerException.
    return Preconditions.checkNotNull(module.provideNewLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewLoginModule_ProvideNewLoginViewFactory create(NewLoginModule module) {
    return new NewLoginModule_ProvideNewLoginViewFactory(module);
  }

  /**
   * Static equivalent of get on a given module instance.
   */
  public static LoginContract.View proxyProvideNewLoginView(NewLoginModule instance) {
    return Preconditions.checkNotNull(instance.provideNewLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

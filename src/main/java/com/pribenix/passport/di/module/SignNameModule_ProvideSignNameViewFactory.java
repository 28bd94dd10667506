/*
 * Supplies the SignNameContract.View by calling the module's dependency-free provideSignNameView
 * and rejecting null with a NullPointerException. create wraps a module in a factory, and
 * proxyProvideSignNameView performs the same call and check on a module instance given as the
 * argument.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.SignNameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignNameModule_ProvideSignNameViewFactory implements Factory<SignNameContract.View> {
  private final SignNameModule module;

  public SignNameModule_ProvideSignNameViewFactory(SignNameModule module) {
    this.module = module;
  }

  @Override
  public SignNameContract.View get() {
    // Nothing is stored between calls, so each get goes back to the module.
    return Preconditions.checkNotNull(
        module.provideSignNameView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignNameModule_ProvideSignNameViewFactory create(SignNameModule module) {
    return new SignNameModule_ProvideSignNameViewFactory(module);
  }

  public static SignNameContract.View proxyProvideSignNameView(SignNameModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSignNameView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

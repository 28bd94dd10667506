/*
 * Supplies the VerificationCodeNewContract.View by calling the module's
 * provideVerificationCodeNewView on every get and turning a null return into a
 * NullPointerException with the stated message. create wraps a module in a factory.
 * proxyProvideVerificationCodeNewView runs the same call and null check on a module instance
 * passed in, without creating a factory.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.VerificationCodeNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationCodeNewModule_ProvideVerificationCodeNewViewFactory implements Factory<VerificationCodeNewContract.View> {
  private final VerificationCodeNewModule module;

  public VerificationCodeNewModule_ProvideVerificationCodeNewViewFactory(
      VerificationCodeNewModule module) {
    this.module = module;
  }

  @Override
  public VerificationCodeNewContract.View get() {
    // The module is the only input, and nothing is cached, so repeated calls return whatever the
    // module produces each time.
    return Preconditions.checkNotNull(
        module.provideVerificationCodeNewView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VerificationCodeNewModule_ProvideVerificationCodeNewViewFactory create(
      VerificationCodeNewModule module) {
    return new VerificationCodeNewModule_ProvideVerificationCodeNewViewFactory(module);
  }

  public static VerificationCodeNewContract.View proxyProvideVerificationCodeNewView(
      VerificationCodeNewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVerificationCodeNewView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the VerificationCodeContract.View from the module's provideVerificationCodeView on each
 * get, with no other dependency, and throws a NullPointerException with the given message if the
 * module returns null. create wraps a module in a factory. proxyProvideVerificationCodeView
 * repeats the same call and check against a module instance without a factory.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.VerificationCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationCodeModule_ProvideVerificationCodeViewFactory implements Factory<VerificationCodeContract.View> {
  private final VerificationCodeModule module;

  public VerificationCodeModule_ProvideVerificationCodeViewFactory(VerificationCodeModule module) {
    this.module = module;
  }

  @Override
  public VerificationCodeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideVerificationCodeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VerificationCodeModule_ProvideVerificationCodeViewFactory create(
      VerificationCodeModule module) {
    return new VerificationCodeModule_ProvideVerificationCodeViewFactory(module);
  }

  public static VerificationCodeContract.View proxyProvideVerificationCodeView(
      VerificationCodeModule instance) {
    // The static form behaves the same as get but takes the module as an argument instead of
    // reading the field.
    return Preconditions.checkNotNull(
        instance.provideVerificationCodeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

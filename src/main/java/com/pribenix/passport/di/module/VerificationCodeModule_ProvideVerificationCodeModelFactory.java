/*
 * Supplies the VerificationCodeContract.Model. get obtains a VerificationCodeModel from the
 * injected provider, gives it to the module's provideVerificationCodeModel and checks the result
 * for null, throwing a NullPointerException with the message shown. create combines a module and a
 * provider into a factory. proxyProvideVerificationCodeModel applies the same module call and
 * check to a model handed in by the caller.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.VerificationCodeContract;
import com.pribenix.passport.mvp.model.VerificationCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationCodeModule_ProvideVerificationCodeModelFactory implements Factory<VerificationCodeContract.Model> {
  private final VerificationCodeModule module;

  /**
   * Consulted once per get, and only when get is called.
   */
  private final Provider<VerificationCodeModel> modelProvider;

  public VerificationCodeModule_ProvideVerificationCodeModelFactory(
      VerificationCodeModule module, Provider<VerificationCodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VerificationCodeContract.Model get() {
    // The provider is called first and its result goes straight into the module method; only the
    // module's return value is null-checked.
    return Preconditions.checkNotNull(
        module.provideVerificationCodeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VerificationCodeModule_ProvideVerificationCodeModelFactory create(
      VerificationCodeModule module, Provider<VerificationCodeModel> modelProvider) {
    return new VerificationCodeModule_ProvideVerificationCodeModelFactory(
        module, modelProvider);
  }

  public static VerificationCodeContract.Model proxyProvideVerificationCodeModel(
      VerificationCodeModule instance, VerificationCodeModel model) {
    return Preconditions.checkNotNull(
        instance.provideVerificationCodeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

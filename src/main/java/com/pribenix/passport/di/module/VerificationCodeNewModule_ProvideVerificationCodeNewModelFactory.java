/*
 * Supplies the VerificationCodeNewContract.Model. get draws a VerificationCodeNewModel from the
 * injected provider, hands it to the module's provideVerificationCodeNewModel and rejects a null
 * result with a NullPointerException carrying the message shown. create assembles the factory from
 * a module and a provider. proxyProvideVerificationCodeNewModel calls the module with a model
 * supplied directly and applies the same check.
 */
package com.pribenix.passport.di.module;

import com.pribenix.passport.mvp.contract.VerificationCodeNewContract;
import com.pribenix.passport.mvp.model.VerificationCodeNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationCodeNewModule_ProvideVerificationCodeNewModelFactory implements Factory<VerificationCodeNewContract.Model> {
  private final VerificationCodeNewModule module;

  /**
   * Provides the concrete VerificationCodeNewModel; it is asked on each get, so any sharing of
   * instances is decided by this provider.
   */
  private final Provider<VerificationCodeNewModel> modelProvider;

  public VerificationCodeNewModule_ProvideVerificationCodeNewModelFactory(
      VerificationCodeNewModule module, Provider<VerificationCodeNewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VerificationCodeNewContract.Model get() {
    // Java evaluates the provider call before the module method, so any failure while building the
    // model surfaces before the module runs.
    return Preconditions.checkNotNull(
        module.provideVerificationCodeNewModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VerificationCodeNewModule_ProvideVerificationCodeNewModelFactory create(
      VerificationCodeNewModule module, Provider<VerificationCodeNewModel> modelProvider) {
    return new VerificationCodeNewModule_ProvideVerificationCodeNewModelFactory(
        module, modelProvider);
  }

  public static VerificationCodeNewContract.Model proxyProvideVerificationCodeNewModel(
      VerificationCodeNewModule instance, VerificationCodeNewModel model) {
    return Preconditions.checkNotNull(
        instance.provideVerificationCodeNewModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

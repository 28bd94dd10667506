/*
 * Builds the pay-machine model on demand: it takes a PayMachineModel from a provider, passes it
 * through PayMachineModule.providePayMachineModel, and refuses a null result.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.PayMachineContract;
import cn.melvono.dy.motv.mvp.model.PayMachineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayMachineModule_ProvidePayMachineModelFactory implements Factory<PayMachineContract.Model> {
  private final PayMachineModule module;

  /**
   * Supplies the concrete model. The factory does no caching, so each get reaches this provider
   * again.
   */
  private final Provider<PayMachineModel> modelProvider;

  public PayMachineModule_ProvidePayMachineModelFactory(PayMachineModule module,
      Provider<PayMachineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PayMachineContract.Model get() {
    // Sequence per call: fetch from the provider, call the module, then null-check. A null throws
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePayMachineModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor, with no extra checks.
   */
  public static PayMachineModule_ProvidePayMachineModelFactory create(PayMachineModule module,
      Provider<PayMachineModel> modelProvider) {
    return new PayMachineModule_ProvidePayMachineModelFactory(module, modelProvider);
  }

  /**
   * Variant for a caller that already has the model; no provider is used, and null is still
   * refused.
   */
  public static PayMachineContract.Model proxyProvidePayMachineModel(PayMachineModule instance,
      PayMachineModel model) {
    return Preconditions.checkNotNull(
        instance.providePayMachineModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Obtains the Pay model by taking a PayModel from its provider and passing it through
 * PayModule.providePayModel. The result is null-checked before it is returned.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.PayContract;
import cn.melvono.dy.motv.mvp.model.PayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayModule_ProvidePayModelFactory implements Factory<PayContract.Model> {
  private final PayModule module;

  /**
   * Provides the concrete PayModel. Any reuse of instances comes from this provider, not from the
   * factory.
   */
  private final Provider<PayModel> modelProvider;

  public PayModule_ProvidePayModelFactory(PayModule module, Provider<PayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PayContract.Model get() {
    // The provider runs on every call, before the module method. A null outcome throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePayModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience constructor with no extra logic.
   */
  public static PayModule_ProvidePayModelFactory create(PayModule module,
      Provider<PayModel> modelProvider) {
    return new PayModule_ProvidePayModelFactory(module, modelProvider);
  }

  /**
   * Skips the provider by taking the model as an argument; the same null rule applies.
   */
  public static PayContract.Model proxyProvidePayModel(PayModule instance, PayModel model) {
    return Preconditions.checkNotNull(
        instance.providePayModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

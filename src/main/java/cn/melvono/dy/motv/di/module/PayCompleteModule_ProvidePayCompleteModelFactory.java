/*
 * Produces the pay-complete model by drawing a PayCompleteModel from a provider and routing it
 * through PayCompleteModule.providePayCompleteModel, with a null check on the way out.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.PayCompleteContract;
import cn.melvono.dy.motv.mvp.model.PayCompleteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayCompleteModule_ProvidePayCompleteModelFactory implements Factory<PayCompleteContract.Model> {
  private final PayCompleteModule module;

  /**
   * Origin of the concrete model. Whether instances are shared between calls is up to this
   * provider.
   */
  private final Provider<PayCompleteModel> modelProvider;

  public PayCompleteModule_ProvidePayCompleteModelFactory(PayCompleteModule module,
      Provider<PayCompleteModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PayCompleteContract.Model get() {
    // The provider is asked first on every call, then the module method. A null result becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePayCompleteModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static construction helper; its behaviour is identical to the constructor.
   */
  public static PayCompleteModule_ProvidePayCompleteModelFactory create(PayCompleteModule module,
      Provider<PayCompleteModel> modelProvider) {
    return new PayCompleteModule_ProvidePayCompleteModelFactory(module, modelProvider);
  }

  /**
   * Lets a caller pass the model directly rather than through a provider; null is still rejected.
   */
  public static PayCompleteContract.Model proxyProvidePayCompleteModel(PayCompleteModule instance,
      PayCompleteModel model) {
    return Preconditions.checkNotNull(
        instance.providePayCompleteModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

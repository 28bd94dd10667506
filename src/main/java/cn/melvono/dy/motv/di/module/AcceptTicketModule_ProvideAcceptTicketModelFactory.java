/*
 * Builds AcceptTicketContract.Model by taking an AcceptTicketModel from modelProvider and passing
 * it to AcceptTicketModule.provideAcceptTicketModel. create wraps a module and a provider for a
 * component, and proxyProvideAcceptTicketModel skips the provider when a model is already at hand.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.AcceptTicketContract;
import cn.melvono.dy.motv.mvp.model.AcceptTicketModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AcceptTicketModule_ProvideAcceptTicketModelFactory
    implements Factory<AcceptTicketContract.Model> {
  private final AcceptTicketModule module;

  private final Provider<AcceptTicketModel> modelProvider;

  public AcceptTicketModule_ProvideAcceptTicketModelFactory(AcceptTicketModule module,
      Provider<AcceptTicketModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AcceptTicketContract.Model get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than passing null on to the presenter.
    return Preconditions.checkNotNull(
        module.provideAcceptTicketModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AcceptTicketModule_ProvideAcceptTicketModelFactory create(AcceptTicketModule module,
      Provider<AcceptTicketModel> modelProvider) {
    return new AcceptTicketModule_ProvideAcceptTicketModelFactory(module, modelProvider);
  }

  /**
   * This path applies the same null check to a model passed in directly.
   */
  public static AcceptTicketContract.Model proxyProvideAcceptTicketModel(AcceptTicketModule instance,
      AcceptTicketModel model) {
    return Preconditions.checkNotNull(
        instance.provideAcceptTicketModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

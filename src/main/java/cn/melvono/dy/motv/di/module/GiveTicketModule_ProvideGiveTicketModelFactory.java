/*
 * Provides the ticket-giving Model. get() draws a GiveTicketModel from modelProvider, passes it to
 * the module's provideGiveTicketModel, and rejects a null return. create assembles the factory.
 * The static proxy runs the binding for a caller that already holds a model.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.GiveTicketContract;
import cn.melvono.dy.motv.mvp.model.GiveTicketModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiveTicketModule_ProvideGiveTicketModelFactory implements Factory<GiveTicketContract.Model> {
  private final GiveTicketModule module;

  /**
   * Called on every get(), so model identity across calls depends on the provider.
   */
  private final Provider<GiveTicketModel> modelProvider;

  public GiveTicketModule_ProvideGiveTicketModelFactory(GiveTicketModule module,
      Provider<GiveTicketModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GiveTicketContract.Model get() {
    // The provider is called before the module; a provider failure is thrown before the null check
    // is reached.
    return Preconditions.checkNotNull(
        module.provideGiveTicketModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GiveTicketModule_ProvideGiveTicketModelFactory create(GiveTicketModule module,
      Provider<GiveTicketModel> modelProvider) {
    return new GiveTicketModule_ProvideGiveTicketModelFactory(module, modelProvider);
  }

  /**
   * Same binding and null check as get(), with the model supplied directly.
   */
  public static GiveTicketContract.Model proxyProvideGiveTicketModel(GiveTicketModule instance,
      GiveTicketModel model) {
    return Preconditions.checkNotNull(
        instance.provideGiveTicketModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

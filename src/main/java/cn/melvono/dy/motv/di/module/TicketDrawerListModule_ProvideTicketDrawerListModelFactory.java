/*
 * Dagger factory that yields the TicketDrawerListContract Model: get() takes a
 * TicketDrawerListModel from modelProvider, passes it through the module's provide method and
 * throws NullPointerException if the result is null. create() builds a factory from a module and a
 * provider, and the static proxy method makes the same checked call with a model already in hand.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.TicketDrawerListContract;
import cn.melvono.dy.motv.mvp.model.TicketDrawerListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketDrawerListModule_ProvideTicketDrawerListModelFactory
    implements Factory<TicketDrawerListContract.Model> {
  private final TicketDrawerListModule module;

  private final Provider<TicketDrawerListModel> modelProvider;

  public TicketDrawerListModule_ProvideTicketDrawerListModelFactory(
      TicketDrawerListModule module, Provider<TicketDrawerListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TicketDrawerListContract.Model get() {
    // Since the module returns its argument unchanged, this fails only if modelProvider itself
    // yields null.
    return Preconditions.checkNotNull(
        module.provideTicketDrawerListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketDrawerListModule_ProvideTicketDrawerListModelFactory create(
      TicketDrawerListModule module, Provider<TicketDrawerListModel> modelProvider) {
    return new TicketDrawerListModule_ProvideTicketDrawerListModelFactory(module, modelProvider);
  }

  public static TicketDrawerListContract.Model proxyProvideTicketDrawerListModel(
      TicketDrawerListModule instance, TicketDrawerListModel model) {
    return Preconditions.checkNotNull(
        instance.provideTicketDrawerListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that yields the TicketFolderDetailContract Model: get() asks modelProvider for a
 * TicketFolderDetailModel, feeds it to the module's provide method and throws NullPointerException
 * if the result is null. create() builds a factory from a module and a provider, and the static
 * proxy method makes the same checked call on a supplied module and model.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.TicketFolderDetailContract;
import cn.melvono.dy.motv.mvp.model.TicketFolderDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketFolderDetailModule_ProvideTicketFolderDetailModelFactory
    implements Factory<TicketFolderDetailContract.Model> {
  private final TicketFolderDetailModule module;

  private final Provider<TicketFolderDetailModel> modelProvider;

  public TicketFolderDetailModule_ProvideTicketFolderDetailModelFactory(
      TicketFolderDetailModule module, Provider<TicketFolderDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TicketFolderDetailContract.Model get() {
    // The module hands back its argument unchanged, so this check fails only when modelProvider
    // yields null; nothing is cached between calls.
    return Preconditions.checkNotNull(
        module.provideTicketFolderDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketFolderDetailModule_ProvideTicketFolderDetailModelFactory create(
      TicketFolderDetailModule module, Provider<TicketFolderDetailModel> modelProvider) {
    return new TicketFolderDetailModule_ProvideTicketFolderDetailModelFactory(
        module, modelProvider);
  }

  public static TicketFolderDetailContract.Model proxyProvideTicketFolderDetailModel(
      TicketFolderDetailModule instance, TicketFolderDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideTicketFolderDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

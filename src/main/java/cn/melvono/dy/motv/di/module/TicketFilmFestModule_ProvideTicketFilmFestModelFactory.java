/*
 * Dagger factory that yields the TicketFilmFestContract Model: get() fetches a TicketFilmFestModel
 * from modelProvider, runs it through the module's provide method and rejects a null result with
 * NullPointerException. create() builds a factory from a module and a provider; the static proxy
 * method performs the checked call on a caller's module and model.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.TicketFilmFestContract;
import cn.melvono.dy.motv.mvp.model.TicketFilmFestModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketFilmFestModule_ProvideTicketFilmFestModelFactory
    implements Factory<TicketFilmFestContract.Model> {
  private final TicketFilmFestModule module;

  private final Provider<TicketFilmFestModel> modelProvider;

  public TicketFilmFestModule_ProvideTicketFilmFestModelFactory(
      TicketFilmFestModule module, Provider<TicketFilmFestModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TicketFilmFestContract.Model get() {
    // The module passes its argument straight back, so a failure here means modelProvider returned
    // null; each call asks the provider again.
    return Preconditions.checkNotNull(
        module.provideTicketFilmFestModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketFilmFestModule_ProvideTicketFilmFestModelFactory create(
      TicketFilmFestModule module, Provider<TicketFilmFestModel> modelProvider) {
    return new TicketFilmFestModule_ProvideTicketFilmFestModelFactory(module, modelProvider);
  }

  public static TicketFilmFestContract.Model proxyProvideTicketFilmFestModel(
      TicketFilmFestModule instance, TicketFilmFestModel model) {
    return Preconditions.checkNotNull(
        instance.provideTicketFilmFestModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies SellTicketContract.Model by taking a SellTicketModel from the injected Provider and
 * passing it into SellTicketModule.provideSellTicketModel. The constructor and create only record
 * the module and provider; get() performs the lookup and call on demand, and
 * proxyProvideSellTicketModel does the same call with a caller-supplied model.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.SellTicketContract;
import com.pribenix.mainticket.mvp.model.SellTicketModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SellTicketModule_ProvideSellTicketModelFactory implements Factory<SellTicketContract.Model> {
  private final SellTicketModule module;

  private final Provider<SellTicketModel> modelProvider;

  public SellTicketModule_ProvideSellTicketModelFactory(
      SellTicketModule module, Provider<SellTicketModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Each call asks the provider anew; if the module returns null, NullPointerException is thrown
   * instead of a value.
   */
  @Override
  public SellTicketContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideSellTicketModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SellTicketModule_ProvideSellTicketModelFactory create(
      SellTicketModule module, Provider<SellTicketModel> modelProvider) {
    return new SellTicketModule_ProvideSellTicketModelFactory(module, modelProvider);
  }

  public static SellTicketContract.Model proxyProvideSellTicketModel(
      SellTicketModule instance, SellTicketModel model) {
    return Preconditions.checkNotNull(
        instance.provideSellTicketModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Provides SellTicketContract.View by delegating to SellTicketModule.provideSellTicketView, with
 * the module as its only state.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.SellTicketContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SellTicketModule_ProvideSellTicketViewFactory implements Factory<SellTicketContract.View> {
  private final SellTicketModule module;

  public SellTicketModule_ProvideSellTicketViewFactory(SellTicketModule module) {
    this.module = module;
  }

  /**
   * The module is asked again on every call; a null view is turned into a NullPointerException by
   * checkNotNull.
   */
  @Override
  public SellTicketContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSellTicketView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SellTicketModule_ProvideSellTicketViewFactory create(SellTicketModule module) {
    return new SellTicketModule_ProvideSellTicketViewFactory(module);
  }

  /**
   * Static counterpart of get() for a caller that holds the module.
   */
  public static SellTicketContract.View proxyProvideSellTicketView(SellTicketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSellTicketView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

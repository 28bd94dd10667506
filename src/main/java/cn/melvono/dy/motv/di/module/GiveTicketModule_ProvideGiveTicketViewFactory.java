/*
 * Returns the ticket-giving View from GiveTicketModule, turning a null result into a
 * NullPointerException with a fixed message.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.GiveTicketContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiveTicketModule_ProvideGiveTicketViewFactory implements Factory<GiveTicketContract.View> {
  private final GiveTicketModule module;

  public GiveTicketModule_ProvideGiveTicketViewFactory(GiveTicketModule module) {
    this.module = module;
  }

  @Override
  public GiveTicketContract.View get() {
    // Delegates on every call. The module returns its stored view, so repeated calls give the same
    // object.
    return Preconditions.checkNotNull(
        module.provideGiveTicketView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GiveTicketModule_ProvideGiveTicketViewFactory create(GiveTicketModule module) {
    return new GiveTicketModule_ProvideGiveTicketViewFactory(module);
  }

  /**
   * Static path to the same view for a caller holding the module.
   */
  public static GiveTicketContract.View proxyProvideGiveTicketView(GiveTicketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGiveTicketView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

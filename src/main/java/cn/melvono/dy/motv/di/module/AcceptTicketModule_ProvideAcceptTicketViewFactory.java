/*
 * Returns the AcceptTicketContract.View stored in an AcceptTicketModule, with a null check. get
 * and proxyProvideAcceptTicketView differ only in where the module comes from: the field or the
 * argument.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.AcceptTicketContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AcceptTicketModule_ProvideAcceptTicketViewFactory
    implements Factory<AcceptTicketContract.View> {
  private final AcceptTicketModule module;

  public AcceptTicketModule_ProvideAcceptTicketViewFactory(AcceptTicketModule module) {
    this.module = module;
  }

  @Override
  public AcceptTicketContract.View get() {
    // The result is exactly the object given to the module's constructor, so a module built with
    // null makes this throw.
    return Preconditions.checkNotNull(
        module.provideAcceptTicketView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AcceptTicketModule_ProvideAcceptTicketViewFactory create(AcceptTicketModule module) {
    return new AcceptTicketModule_ProvideAcceptTicketViewFactory(module);
  }

  /**
   * This path reads from whichever module instance is passed in, not from the module field.
   */
  public static AcceptTicketContract.View proxyProvideAcceptTicketView(AcceptTicketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAcceptTicketView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

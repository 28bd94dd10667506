/*
 * Exposes the AcceptTicketRecordContract.View held by an AcceptTicketRecordModule, throwing if it
 * is null. create wraps a module for a component, and proxyProvideAcceptTicketRecordView reads
 * from a module passed in by the caller.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.AcceptTicketRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AcceptTicketRecordModule_ProvideAcceptTicketRecordViewFactory
    implements Factory<AcceptTicketRecordContract.View> {
  private final AcceptTicketRecordModule module;

  public AcceptTicketRecordModule_ProvideAcceptTicketRecordViewFactory(
      AcceptTicketRecordModule module) {
    this.module = module;
  }

  @Override
  public AcceptTicketRecordContract.View get() {
    // The module hands back the view it received at construction, so this fails only when that
    // view was null.
    return Preconditions.checkNotNull(
        module.provideAcceptTicketRecordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AcceptTicketRecordModule_ProvideAcceptTicketRecordViewFactory create(
      AcceptTicketRecordModule module) {
    return new AcceptTicketRecordModule_ProvideAcceptTicketRecordViewFactory(module);
  }

  /**
   * This path does the same lookup and null check on an explicit module instance instead of the
   * stored field.
   */
  public static AcceptTicketRecordContract.View proxyProvideAcceptTicketRecordView(
      AcceptTicketRecordModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAcceptTicketRecordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

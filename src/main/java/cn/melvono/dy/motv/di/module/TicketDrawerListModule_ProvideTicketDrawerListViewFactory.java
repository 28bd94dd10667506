/*
 * Dagger factory that yields the TicketDrawerListContract View: get() asks the module for the view
 * it holds and throws NullPointerException with a fixed message if that is null. create() wraps a
 * module, and the static proxy method runs the same check against a given module.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.TicketDrawerListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketDrawerListModule_ProvideTicketDrawerListViewFactory
    implements Factory<TicketDrawerListContract.View> {
  private final TicketDrawerListModule module;

  public TicketDrawerListModule_ProvideTicketDrawerListViewFactory(
      TicketDrawerListModule module) {
    this.module = module;
  }

  @Override
  public TicketDrawerListContract.View get() {
    // The module returns its constructor's argument, so this throws exactly when the module was
    // built with a null view.
    return Preconditions.checkNotNull(
        module.provideTicketDrawerListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketDrawerListModule_ProvideTicketDrawerListViewFactory create(
      TicketDrawerListModule module) {
    return new TicketDrawerListModule_ProvideTicketDrawerListViewFactory(module);
  }

  public static TicketDrawerListContract.View proxyProvideTicketDrawerListView(
      TicketDrawerListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTicketDrawerListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

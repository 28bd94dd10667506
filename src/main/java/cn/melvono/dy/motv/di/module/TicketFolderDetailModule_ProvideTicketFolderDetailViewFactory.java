/*
 * Dagger factory that yields the TicketFolderDetailContract View: get() calls the module's view
 * provider and throws NullPointerException with a fixed message on null. create() wraps a module
 * in a new factory, and the static proxy method runs the same check against a given module.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.TicketFolderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketFolderDetailModule_ProvideTicketFolderDetailViewFactory
    implements Factory<TicketFolderDetailContract.View> {
  private final TicketFolderDetailModule module;

  public TicketFolderDetailModule_ProvideTicketFolderDetailViewFactory(
      TicketFolderDetailModule module) {
    this.module = module;
  }

  @Override
  public TicketFolderDetailContract.View get() {
    // Since the module returns its constructor argument, this throws exactly when that argument
    // was null.
    return Preconditions.checkNotNull(
        module.provideTicketFolderDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketFolderDetailModule_ProvideTicketFolderDetailViewFactory create(
      TicketFolderDetailModule module) {
    return new TicketFolderDetailModule_ProvideTicketFolderDetailViewFactory(module);
  }

  public static TicketFolderDetailContract.View proxyProvideTicketFolderDetailView(
      TicketFolderDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTicketFolderDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Exposes the given-ticket detail View held by GivenTicketDetailModule. get() and the static proxy
 * both call provideGivenTicketDetailView and reject null with a NullPointerException.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.GivenTicketDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GivenTicketDetailModule_ProvideGivenTicketDetailViewFactory implements Factory<GivenTicketDetailContract.View> {
  private final GivenTicketDetailModule module;

  public GivenTicketDetailModule_ProvideGivenTicketDetailViewFactory(
      GivenTicketDetailModule module) {
    this.module = module;
  }

  @Override
  public GivenTicketDetailContract.View get() {
    // No state beyond the module, so each call re-reads the module's stored view and yields the
    // same object each time.
    return Preconditions.checkNotNull(
        module.provideGivenTicketDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GivenTicketDetailModule_ProvideGivenTicketDetailViewFactory create(
      GivenTicketDetailModule module) {
    return new GivenTicketDetailModule_ProvideGivenTicketDetailViewFactory(module);
  }

  /**
   * Static counterpart of get() that takes the module explicitly, for use without a factory
   * instance.
   */
  public static GivenTicketDetailContract.View proxyProvideGivenTicketDetailView(
      GivenTicketDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGivenTicketDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

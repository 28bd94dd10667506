/*
 * Dagger factory that yields the TicketFilmFestContract View: each get() calls the module's view
 * provider and throws NullPointerException if it returns null; create() wraps a module, and the
 * static proxy method does the same checked call directly.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.TicketFilmFestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketFilmFestModule_ProvideTicketFilmFestViewFactory
    implements Factory<TicketFilmFestContract.View> {
  private final TicketFilmFestModule module;

  public TicketFilmFestModule_ProvideTicketFilmFestViewFactory(TicketFilmFestModule module) {
    this.module = module;
  }

  @Override
  public TicketFilmFestContract.View get() {
    // This throws only when the module was constructed with a null view, as the module returns
    // that argument unchanged.
    return Preconditions.checkNotNull(
        module.provideTicketFilmFestView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketFilmFestModule_ProvideTicketFilmFestViewFactory create(
      TicketFilmFestModule module) {
    return new TicketFilmFestModule_ProvideTicketFilmFestViewFactory(module);
  }

  public static TicketFilmFestContract.View proxyProvideTicketFilmFestView(
      TicketFilmFestModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTicketFilmFestView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Exposes the ticket fragment view kept by a MainTicketFragmentModule as a Dagger Factory,
 * rejecting null.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.MainTicketFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainTicketFragmentModule_ProvideMainTicketFragmentViewFactory implements Factory<MainTicketFragmentContract.View> {
  /**
   * Set once; since the module returns its own field, repeated get calls hand back one view
   * object.
   */
  private final MainTicketFragmentModule module;

  public MainTicketFragmentModule_ProvideMainTicketFragmentViewFactory(
      MainTicketFragmentModule module) {
    this.module = module;
  }

  @Override
  public MainTicketFragmentContract.View get() {
    // Throws a NullPointerException with this message if the module was given a null view.
    return Preconditions.checkNotNull(
        module.provideMainTicketFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor shortcut; it adds no behaviour beyond the constructor.
   */
  public static MainTicketFragmentModule_ProvideMainTicketFragmentViewFactory create(
      MainTicketFragmentModule module) {
    return new MainTicketFragmentModule_ProvideMainTicketFragmentViewFactory(module);
  }

  /**
   * Takes the module directly instead of a factory and applies the same null check.
   */
  public static MainTicketFragmentContract.View proxyProvideMainTicketFragmentView(
      MainTicketFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMainTicketFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

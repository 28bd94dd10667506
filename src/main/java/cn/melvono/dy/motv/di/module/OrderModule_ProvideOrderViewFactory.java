/*
 * Wraps OrderModule's view provider in a Dagger Factory, so the Order view is fetched on demand
 * and never returned as null.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModule_ProvideOrderViewFactory implements Factory<OrderContract.View> {
  /**
   * The module reference is final and is consulted afresh on each get.
   */
  private final OrderModule module;

  public OrderModule_ProvideOrderViewFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public OrderContract.View get() {
    // Throws a NullPointerException with this message if provideOrderView returns null.
    return Preconditions.checkNotNull(
        module.provideOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderModule_ProvideOrderViewFactory create(OrderModule module) {
    return new OrderModule_ProvideOrderViewFactory(module);
  }

  /**
   * Static version for callers that hold an OrderModule directly; it uses the same null check.
   */
  public static OrderContract.View proxyProvideOrderView(OrderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

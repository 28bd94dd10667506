/*
 * Returns the view kept in a PayMachineModule through a Dagger Factory, and stops with an
 * exception if it is null.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.PayMachineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayMachineModule_ProvidePayMachineViewFactory implements Factory<PayMachineContract.View> {
  /**
   * Final reference. Since the module returns its stored field, repeated gets return one view.
   */
  private final PayMachineModule module;

  public PayMachineModule_ProvidePayMachineViewFactory(PayMachineModule module) {
    this.module = module;
  }

  @Override
  public PayMachineContract.View get() {
    // Throws a NullPointerException with this message when the module was given a null view.
    return Preconditions.checkNotNull(
        module.providePayMachineView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayMachineModule_ProvidePayMachineViewFactory create(PayMachineModule module) {
    return new PayMachineModule_ProvidePayMachineViewFactory(module);
  }

  /**
   * Static access from a module instance, with the same null check.
   */
  public static PayMachineContract.View proxyProvidePayMachineView(PayMachineModule instance) {
    return Preconditions.checkNotNull(
        instance.providePayMachineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

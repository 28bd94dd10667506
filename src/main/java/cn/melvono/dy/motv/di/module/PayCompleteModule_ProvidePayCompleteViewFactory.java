/*
 * Serves the view stored in a PayCompleteModule as a Dagger Factory and refuses to return null.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.PayCompleteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayCompleteModule_ProvidePayCompleteViewFactory implements Factory<PayCompleteContract.View> {
  /**
   * Fixed at construction. The module returns its own field, so every get yields the same view.
   */
  private final PayCompleteModule module;

  public PayCompleteModule_ProvidePayCompleteViewFactory(PayCompleteModule module) {
    this.module = module;
  }

  @Override
  public PayCompleteContract.View get() {
    // A module built with a null view makes this throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePayCompleteView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayCompleteModule_ProvidePayCompleteViewFactory create(PayCompleteModule module) {
    return new PayCompleteModule_ProvidePayCompleteViewFactory(module);
  }

  /**
   * Takes the module directly, with the same non-null rule.
   */
  public static PayCompleteContract.View proxyProvidePayCompleteView(PayCompleteModule instance) {
    return Preconditions.checkNotNull(
        instance.providePayCompleteView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Hands out the full-screen View by calling FullScreenModule.provideFullScreenView and throwing a
 * NullPointerException on a null return.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.FullScreenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullScreenModule_ProvideFullScreenViewFactory implements Factory<FullScreenContract.View> {
  private final FullScreenModule module;

  public FullScreenModule_ProvideFullScreenViewFactory(FullScreenModule module) {
    this.module = module;
  }

  @Override
  public FullScreenContract.View get() {
    // Nothing is stored here beyond the module, so each call delegates afresh.
    return Preconditions.checkNotNull(
        module.provideFullScreenView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FullScreenModule_ProvideFullScreenViewFactory create(FullScreenModule module) {
    return new FullScreenModule_ProvideFullScreenViewFactory(module);
  }

  /**
   * Static equivalent of get() for callers that pass the module in themselves.
   */
  public static FullScreenContract.View proxyProvideFullScreenView(FullScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFullScreenView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

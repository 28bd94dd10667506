/*
 * Exposes MobileMirDetailModule.provideMobileMirDetailView as a MobileMirDetailContract.View
 * factory; the only state is the module reference.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.MobileMirDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileMirDetailModule_ProvideMobileMirDetailViewFactory implements Factory<MobileMirDetailContract.View> {
  private final MobileMirDetailModule module;

  public MobileMirDetailModule_ProvideMobileMirDetailViewFactory(MobileMirDetailModule module) {
    this.module = module;
  }

  /**
   * Re-runs the module method on every call; checkNotNull turns a null view into a
   * NullPointerException.
   */
  @Override
  public MobileMirDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMobileMirDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; it does not call provideMobileMirDetailView yet.
   */
  public static MobileMirDetailModule_ProvideMobileMirDetailViewFactory create(
      MobileMirDetailModule module) {
    return new MobileMirDetailModule_ProvideMobileMirDetailViewFactory(module);
  }

  /**
   * Static path with the same call and null rule as get().
   */
  public static MobileMirDetailContract.View proxyProvideMobileMirDetailView(
      MobileMirDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMobileMirDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

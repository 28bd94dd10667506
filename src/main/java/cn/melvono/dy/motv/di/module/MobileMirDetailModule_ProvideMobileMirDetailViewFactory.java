/*
 * Provides the MobileMirDetail view held by a MobileMirDetailModule as a Dagger Factory, and fails
 * if the view is null.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.MobileMirDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileMirDetailModule_ProvideMobileMirDetailViewFactory implements Factory<MobileMirDetailContract.View> {
  /**
   * Final reference. Each get reads the module's stored view, so the same object comes back every
   * time.
   */
  private final MobileMirDetailModule module;

  public MobileMirDetailModule_ProvideMobileMirDetailViewFactory(MobileMirDetailModule module) {
    this.module = module;
  }

  @Override
  public MobileMirDetailContract.View get() {
    // If the module was built with a null view, this throws a NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNull(
        module.provideMobileMirDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience constructor with no added logic.
   */
  public static MobileMirDetailModule_ProvideMobileMirDetailViewFactory create(
      MobileMirDetailModule module) {
    return new MobileMirDetailModule_ProvideMobileMirDetailViewFactory(module);
  }

  /**
   * Works from a module instance directly, with the same null check.
   */
  public static MobileMirDetailContract.View proxyProvideMobileMirDetailView(
      MobileMirDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMobileMirDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

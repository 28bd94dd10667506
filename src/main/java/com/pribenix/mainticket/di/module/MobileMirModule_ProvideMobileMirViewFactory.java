/*
 * Supplies MobileMirContract.View by calling MobileMirModule.provideMobileMirView, holding just
 * the module.
 */
package com.pribenix.mainticket.di.module;

import com.pribenix.mainticket.mvp.contract.MobileMirContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileMirModule_ProvideMobileMirViewFactory implements Factory<MobileMirContract.View> {
  private final MobileMirModule module;

  public MobileMirModule_ProvideMobileMirViewFactory(MobileMirModule module) {
    this.module = module;
  }

  /**
   * Called per request with no caching; a null view makes checkNotNull throw NullPointerException.
   */
  @Override
  public MobileMirContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMobileMirView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper; it only wraps the module.
   */
  public static MobileMirModule_ProvideMobileMirViewFactory create(MobileMirModule module) {
    return new MobileMirModule_ProvideMobileMirViewFactory(module);
  }

  /**
   * Same module call and null check without a factory object.
   */
  public static MobileMirContract.View proxyProvideMobileMirView(MobileMirModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMobileMirView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

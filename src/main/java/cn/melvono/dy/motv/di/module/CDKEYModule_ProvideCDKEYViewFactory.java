/*
 * Hands the CDKEY screen's view to the dependency graph. Each request is delegated to the module's
 * provideCDKEYView, and a null result is turned into a NullPointerException carrying the given
 * message.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.CDKEYContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CDKEYModule_ProvideCDKEYViewFactory implements Factory<CDKEYContract.View> {
  private final CDKEYModule module;

  public CDKEYModule_ProvideCDKEYViewFactory(CDKEYModule module) {
    this.module = module;
  }

  @Override
  public CDKEYContract.View get() {
    // The module is asked again on every call and nothing is cached here, so any single shared
    // view has to come from the module or from a wrapping provider.
    return Preconditions.checkNotNull(
        module.provideCDKEYView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CDKEYModule_ProvideCDKEYViewFactory create(CDKEYModule module) {
    return new CDKEYModule_ProvideCDKEYViewFactory(module);
  }

  /**
   * Static form of get() for a caller that already holds a module instance. It applies the same
   * null check but needs no factory object.
   */
  public static CDKEYContract.View proxyProvideCDKEYView(CDKEYModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCDKEYView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

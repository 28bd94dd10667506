/*
 * Supplies the splash screen's view to Dagger from a SplashModule, either through a factory
 * instance (create, then get) or through the static proxy. Both paths call provideSplashView on
 * every request and throw rather than hand out null.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides SplashContract.View from whatever the module's provideSplashView returns.
 */
public final class SplashModule_ProvideSplashViewFactory
    implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvideSplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    // A null from provideSplashView fails here with this message instead of reaching the injected
    // field.
    return Preconditions.checkNotNull(
        module.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashModule_ProvideSplashViewFactory create(SplashModule module) {
    return new SplashModule_ProvideSplashViewFactory(module);
  }

  /**
   * Same check as get, for callers that already hold the module and need no factory object.
   */
  public static SplashContract.View proxyProvideSplashView(SplashModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Hands out the AboutUsContract.View held by an AboutUsModule, throwing a NullPointerException
 * with the message below instead of returning null. create builds the factory, and
 * proxyProvideAboutUsView does the same lookup on a module the caller passes in.
 */
package cn.melvono.dy.motv.di.module;

import cn.melvono.dy.motv.mvp.contract.AboutUsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutUsModule_ProvideAboutUsViewFactory implements Factory<AboutUsContract.View> {
  private final AboutUsModule module;

  public AboutUsModule_ProvideAboutUsViewFactory(AboutUsModule module) {
    this.module = module;
  }

  @Override
  public AboutUsContract.View get() {
    // No provider is involved here, because the view comes straight from the module.
    return Preconditions.checkNotNull(
        module.provideAboutUsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AboutUsModule_ProvideAboutUsViewFactory create(AboutUsModule module) {
    return new AboutUsModule_ProvideAboutUsViewFactory(module);
  }

  public static AboutUsContract.View proxyProvideAboutUsView(AboutUsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAboutUsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

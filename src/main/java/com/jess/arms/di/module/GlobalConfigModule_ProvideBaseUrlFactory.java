/*
 * Adapts GlobalConfigModule.provideBaseUrl to a Provider bound to one module instance. Every get
 * asks the module again, which returns its stored URL or the parsed default.
 */
package com.jess.arms.di.module;

import okhttp3.HttpUrl;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the HttpUrl set on the GlobalConfigModule builder.
 */
public final class GlobalConfigModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideBaseUrlFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    // Null cannot reach callers, because it becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideBaseUrlFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideBaseUrlFactory(module);
  }
}

/*
 * Hands the module's OkHttp hook to ClientModule.provideClient through a Provider. Null passes
 * through unchecked, and then the client keeps its timeouts and interceptor as set.
 */
package com.jess.arms.di.module;

import dagger.internal.Factory;

/**
 * Nullable: Provides the ClientModule.OkhttpConfiguration set on the GlobalConfigModule builder.
 */
public final class GlobalConfigModule_ProvideOkhttpConfigurationFactory implements Factory<ClientModule.OkhttpConfiguration> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideOkhttpConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public ClientModule.OkhttpConfiguration get() {
    // Reads a final field, so every call gives the same answer.
    return module.provideOkhttpConfiguration();
  }

  public static GlobalConfigModule_ProvideOkhttpConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideOkhttpConfigurationFactory(module);
  }
}

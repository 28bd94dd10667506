/*
 * Hands the module's Gson hook to AppModule.provideGson through a Provider. Null passes on
 * unchecked and means Gson is built with the builder's defaults.
 */
package com.jess.arms.di.module;

import dagger.internal.Factory;

/**
 * Nullable: Provides the AppModule.GsonConfiguration set on the GlobalConfigModule builder.
 */
public final class GlobalConfigModule_ProvideGsonConfigurationFactory implements Factory<AppModule.GsonConfiguration> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideGsonConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public AppModule.GsonConfiguration get() {
    // Each call returns the module's final field, so the result never differs between calls.
    return module.provideGsonConfiguration();
  }

  public static GlobalConfigModule_ProvideGsonConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideGsonConfigurationFactory(module);
  }
}

/*
 * Dagger factory that, on each get(), asks the held GlobalConfigModule for its Retrofit
 * configuration; create() wraps the given module in a new factory, and that module must be
 * non-null before get() runs.
 */
package com.jess.arms.di.module;

import dagger.internal.Factory;

/**
 * Nullable: Provides the ClientModule.RetrofitConfiguration set on the GlobalConfigModule builder.
 */
public final class GlobalConfigModule_ProvideRetrofitConfigurationFactory implements Factory<ClientModule.RetrofitConfiguration> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideRetrofitConfigurationFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public ClientModule.RetrofitConfiguration get() {
    return module.provideRetrofitConfiguration();
  }

  public static GlobalConfigModule_ProvideRetrofitConfigurationFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideRetrofitConfigurationFactory(module);
  }
}

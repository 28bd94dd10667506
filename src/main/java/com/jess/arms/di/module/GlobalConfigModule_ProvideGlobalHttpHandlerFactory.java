/*
 * Passes GlobalConfigModule.provideGlobalHttpHandler through as a Provider. Null is a valid result
 * meaning no handler was set, so, unlike the non-null factories, this one has no check.
 */
package com.jess.arms.di.module;

import com.jess.arms.http.GlobalHttpHandler;
import dagger.internal.Factory;

/**
 * Nullable: Provides the GlobalHttpHandler set on the GlobalConfigModule builder.
 */
public final class GlobalConfigModule_ProvideGlobalHttpHandlerFactory implements Factory<GlobalHttpHandler> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideGlobalHttpHandlerFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public GlobalHttpHandler get() {
    // Returns the same stored object on every call.
    return module.provideGlobalHttpHandler();
  }

  public static GlobalConfigModule_ProvideGlobalHttpHandlerFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideGlobalHttpHandlerFactory(module);
  }
}

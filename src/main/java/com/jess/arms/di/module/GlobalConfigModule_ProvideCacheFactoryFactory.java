/*
 * Adapts GlobalConfigModule.provideCacheFactory to a Provider for one module. Each get makes a new
 * Cache.Factory, so DaggerAppComponent's DoubleCheck is what keeps cacheFactory() returning one
 * object.
 */
package com.jess.arms.di.module;

import com.jess.arms.integration.cache.Cache;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the Cache.Factory of the GlobalConfigModule.
 */
public final class GlobalConfigModule_ProvideCacheFactoryFactory implements Factory<Cache.Factory> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideCacheFactoryFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public Cache.Factory get() {
    // A null factory is rejected with NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideCacheFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideCacheFactoryFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideCacheFactoryFactory(module);
  }
}

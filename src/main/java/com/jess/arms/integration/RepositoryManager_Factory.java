/*
 * Dagger factory for RepositoryManager. Each get() resolves the cache factory at once but wraps
 * the Retrofit provider in DoubleCheck.lazy. Retrofit is therefore fetched on the first Lazy.get()
 * and that instance is kept for the manager's lifetime.
 */
package com.jess.arms.integration;

import com.jess.arms.integration.cache.Cache;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Builds a new RepositoryManager on each get().
 */
public final class RepositoryManager_Factory implements Factory<RepositoryManager> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Cache.Factory> cacheFactoryProvider;

  public RepositoryManager_Factory(Provider<Retrofit> retrofitProvider, Provider<Cache.Factory> cacheFactoryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
  }

  @Override
  public RepositoryManager get() {
    // Each manager gets its own Lazy, so two managers built here do not share one memoized lookup.
    return new RepositoryManager(DoubleCheck.lazy(retrofitProvider), cacheFactoryProvider.get());
  }

  public static RepositoryManager_Factory create(Provider<Retrofit> retrofitProvider, Provider<Cache.Factory> cacheFactoryProvider) {
    return new RepositoryManager_Factory(retrofitProvider, cacheFactoryProvider);
  }
}

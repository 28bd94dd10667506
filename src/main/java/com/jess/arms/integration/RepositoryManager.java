/*
 * Serves Retrofit service proxies through a cache keyed by the interface's canonical name, so
 * repeated requests for one interface reuse the proxy while it stays cached. Retrofit is held
 * lazily and only resolved on the first cache miss.
 */
package com.jess.arms.integration;

import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;
import retrofit2.Retrofit;

/**
 * Creates each Retrofit service once and keeps it in a cache.
 */
@Singleton
public class RepositoryManager implements IRepositoryManager {
    private final Lazy<Retrofit> mRetrofit;
    private final Cache<String, Object> mRetrofitServiceCache;

    @Inject
    public RepositoryManager(Lazy<Retrofit> retrofit, Cache.Factory cacheFactory) {
        this.mRetrofit = retrofit;
        this.mRetrofitServiceCache = cacheFactory.build(CacheType.RETROFIT_SERVICE_CACHE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        // The method is synchronized, so two threads missing on the same name cannot both create
        // and store a proxy.
        T retrofitService = (T) mRetrofitServiceCache.get(service.getCanonicalName());
        if (retrofitService == null) {
            retrofitService = mRetrofit.get().create(service);
            mRetrofitServiceCache.put(service.getCanonicalName(), retrofitService);
        }
        return retrofitService;
    }
}

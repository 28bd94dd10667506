package com.jess.arms.integration.cache;

/**
 * The kinds of cache the framework hands out, each with its own size.
 */
public enum CacheType {
    RETROFIT_SERVICE_CACHE(150),
    FRAGMENT_CACHE(80);

    private final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }

    public int calculateCacheSize() {
        return maxSize;
    }
}

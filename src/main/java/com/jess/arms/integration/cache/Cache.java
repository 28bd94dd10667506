/*
 * Cache contract; Factory builds one raw-typed Cache for each requested CacheType.
 */
package com.jess.arms.integration.cache;

/**
 * A bounded key-value cache.
 */
public interface Cache<K, V> {
    interface Factory {
        Cache build(CacheType type);
    }

    V get(K key);

    V put(K key, V value);
}

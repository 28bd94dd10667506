package com.jess.arms.integration.cache;

import java.util.Set;

/**
 * A bounded key-value cache.
 */
public interface Cache<K, V> {
    interface Factory {
        Cache build(CacheType type);
    }

    int size();

    int getMaxSize();

    V get(K key);

    V put(K key, V value);

    V remove(K key);

    boolean containsKey(K key);

    Set<K> keySet();

    void clear();
}

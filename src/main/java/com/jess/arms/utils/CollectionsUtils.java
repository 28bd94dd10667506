/*
 * Treats a null collection the same as one with no elements.
 */
package com.jess.arms.utils;

import java.util.Collection;

/**
 * Collection checks.
 */
public class CollectionsUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

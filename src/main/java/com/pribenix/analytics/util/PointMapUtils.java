/*
 * Chainable builder for a string-to-string map: put returns this, a later put with the same key
 * overwrites the earlier value, and getMap returns the live map, not a copy.
 */
package com.pribenix.analytics.util;

import java.util.HashMap;
import java.util.Map;

public class PointMapUtils {
    Map<String, String> map = new HashMap<>();

    public PointMapUtils put(String key, String value) {
        map.put(key, value);
        return this;
    }

    public Map<String, String> getMap() {
        return map;
    }
}

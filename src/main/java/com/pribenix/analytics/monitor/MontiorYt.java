package com.pribenix.analytics.monitor;

import java.util.Map;

/**
 * Facade of the YT behaviour statistics calls the app makes.
 */
public interface MontiorYt {

    void onEvent(Map<String, String> params);
}

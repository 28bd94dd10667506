package com.pribenix.analytics.monitor;

import java.util.Map;

/**
 * Facade of the Sensors Analytics calls the app makes.
 */
public interface MonitorSensors {

    void login(String userId);

    void profileSet(Map<String, ?> properties);

    void track(String eventName, Map<String, ?> properties);

    /**
     * Lets the pages in an X5 web view report through the app.
     */
    void showUpX5WebView(Object x5WebView, boolean enableVerify);
}

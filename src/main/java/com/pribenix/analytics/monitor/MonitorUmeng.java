package com.pribenix.analytics.monitor;

import android.content.Context;

import java.util.Map;

/**
 * Facade of the Umeng statistics calls the app makes.
 */
public interface MonitorUmeng {

    void onEvent(Context context, String eventId, Map<String, String> values);

    void onProfileSignIn(String userId);
}

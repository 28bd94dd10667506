package com.pribenix.analytics.monitorimpl;

import com.pribenix.analytics.PribenixAgent;
import com.pribenix.analytics.monitor.MonitorSensors;
import com.pribenix.analytics.util.AnalyticsLog;

import java.util.Map;

/**
 * Stand-in for the Sensors Analytics SDK facade (the SDK is not part of this build): registers
 * itself with PribenixAgent and only logs the calls in debug; nothing is sent anywhere and no web
 * view is touched.
 */
public class MonitorSensorsImpl implements MonitorSensors {

    private static final String TAG = "MonitorSensors: ";

    private static volatile MonitorSensorsImpl mInstance;

    private MonitorSensorsImpl() {
    }

    public static MonitorSensorsImpl getInstance() {
        if (mInstance == null) {
            synchronized (MonitorSensorsImpl.class) {
                if (mInstance == null) {
                    mInstance = new MonitorSensorsImpl();
                    PribenixAgent.Ext.setSensorsMonitor(mInstance);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void login(String userId) {
        AnalyticsLog.log(TAG, "login ", userId);
    }

    @Override
    public void profileSet(Map<String, ?> properties) {
        AnalyticsLog.log(TAG, "profileSet ", properties);
    }

    @Override
    public void track(String eventName, Map<String, ?> properties) {
        AnalyticsLog.log(TAG, "track ", eventName, " ", properties);
    }

    @Override
    public void showUpX5WebView(Object x5WebView, boolean enableVerify) {
        AnalyticsLog.log(TAG, "showUpX5WebView");
    }
}

package com.pribenix.analytics.monitorimpl;

import android.content.Context;

import com.pribenix.analytics.PribenixAgent;
import com.pribenix.analytics.monitor.MonitorUmeng;
import com.pribenix.analytics.util.AnalyticsLog;

import java.util.Map;

/**
 * Stand-in for the Umeng SDK facade (the SDK is not part of this build): registers itself with
 * PribenixAgent and only logs the calls in debug; nothing is sent anywhere.
 */
public class MonitorUmImpl implements MonitorUmeng {

    private static final String TAG = "MonitorUm: ";

    private static volatile MonitorUmImpl mInstance;

    private MonitorUmImpl() {
    }

    public static MonitorUmImpl getInstance() {
        if (mInstance == null) {
            synchronized (MonitorUmImpl.class) {
                if (mInstance == null) {
                    mInstance = new MonitorUmImpl();
                    PribenixAgent.Ext.setUmengMonitor(mInstance);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onEvent(Context context, String eventId, Map<String, String> values) {
        AnalyticsLog.log(TAG, "onEvent ", eventId, " ", values);
    }

    @Override
    public void onProfileSignIn(String userId) {
        AnalyticsLog.log(TAG, "onProfileSignIn ", userId);
    }
}

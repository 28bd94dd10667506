package com.pribenix.analytics.monitorimpl;

import com.pribenix.analytics.PribenixAgent;
import com.pribenix.analytics.monitor.MontiorYt;
import com.pribenix.analytics.util.AnalyticsLog;

import java.util.Map;

/**
 * Stand-in for the YT statistics SDK facade (the SDK is not part of this build): registers itself
 * with PribenixAgent and only logs the events in debug; nothing is sent anywhere.
 */
public class MonitorYtImpl implements MontiorYt {

    private static final String TAG = "MonitorYt: ";

    private static volatile MonitorYtImpl mInstance;

    private MonitorYtImpl() {
    }

    public static MonitorYtImpl getInstance() {
        if (mInstance == null) {
            synchronized (MonitorYtImpl.class) {
                if (mInstance == null) {
                    mInstance = new MonitorYtImpl();
                    PribenixAgent.Ext.setYtMonitor(mInstance);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onEvent(Map<String, String> params) {
        AnalyticsLog.log(TAG, "onEvent ", params);
    }
}

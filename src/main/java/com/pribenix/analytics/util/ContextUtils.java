/*
 * Static lookups of this app's package and application info and of common system services through
 * a Context. A failed package lookup is logged and returned as null, so callers must check the
 * result.
 */
package com.pribenix.analytics.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

/**
 * Context specialized
 */
public class ContextUtils {
    /**
     * Retrieve package information
     */
    public static PackageInfo getPackageInfo(Context context) {
        // A null PackageManager or an unknown package name yields null; flags 0 means no optional
        // sections such as permissions are filled in.
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            try {
                return pm.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                AnalyticsLog.log(e);
            }
        }

        return null;
    }

    public static ApplicationInfo getApplicationInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();

        try {
            // GET_META_DATA makes the returned info carry the manifest's meta-data bundle.
            return packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            AnalyticsLog.log(e);
        }

        return null;
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        return getContextSystemService(context, Context.TELEPHONY_SERVICE);
    }

    public static WifiManager getWifiManager(Context context) {
        // Taken from the application context because a WifiManager obtained from an Activity
        // context can keep that Activity alive on older Android versions.
        return getContextSystemService(context.getApplicationContext(), Context.WIFI_SERVICE);
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        return getContextSystemService(context, Context.CONNECTIVITY_SERVICE);
    }

    public static WindowManager getWindowManager(Context context) {
        return getContextSystemService(context, Context.WINDOW_SERVICE);
    }

    private static <V> V getContextSystemService(Context context, String openFlag) {
        // Unchecked cast to the type the caller expects; a mismatched service type surfaces as a
        // ClassCastException at the caller's assignment.
        return (V) context.getSystemService(openFlag);
    }
}

/*
 * Logging helpers that do anything only in debug mode; when PribenixAgent.isDebug() is false,
 * every method returns at once. Messages go to Logcat at info level, and throwables go at error
 * level with a printed stack trace.
 */
package com.pribenix.analytics.util;

import android.text.TextUtils;
import android.util.Log;

import com.pribenix.analytics.PribenixAgent;

/**
 * Analytics log specialize
 */
public class AnalyticsLog {

    private static final String LOG_TAG = "PribenixStatistics";

    /**
     * Joins the arguments with String.valueOf, so null appears as "null"; e.g. log("a", 3) logs
     * "a3". Nothing is written when the joined text is empty.
     */
    public static void log(Object... msg) {
        if (!PribenixAgent.isDebug()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (Object o : msg) {
            builder.append(String.valueOf(o));
        }
        String str = builder.toString();
        if (!TextUtils.isEmpty(str)) {
            Log.i(LOG_TAG, str);
        }
    }

    public static void log(Throwable throwable) {
        log(LOG_TAG, throwable);
    }

    public static void log(String tag, Throwable throwable) {
        if (!PribenixAgent.isDebug()) {
            return;
        }
        if (throwable != null) {
            String msg = throwable.getMessage();
            // Falls back to toString when the message is empty, which includes at least the
            // exception's class name.
            if (TextUtils.isEmpty(msg)) {
                msg = throwable.toString();
            }
            if (!TextUtils.isEmpty(msg)) {
                Log.e(tag, msg);
            }
            throwable.printStackTrace();
        }
    }
}

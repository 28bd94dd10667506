/*
 * Static wrappers over android.util.Log at the error, warn, info, debug and verbose levels. Each
 * one prefixes the message with the calling thread's numeric id and a space, and returns whatever
 * Log returns.
 */
package com.jess.arms.utils.visibilityitem.utils;

import android.util.Log;

public class Logger {
    public static int err(String tag, String msg) {
        return Log.e(tag, attachThreadId(msg));
    }

    public static int err(String tag, String msg, Throwable tr) {
        return Log.e(tag, attachThreadId(msg), tr);
    }

    public static int w(String tag, String msg) {
        return Log.w(tag, attachThreadId(msg));
    }

    public static int inf(String tag, String msg) {
        return Log.i(tag, attachThreadId(msg));
    }

    public static int d(String tag, String msg) {
        return Log.d(tag, attachThreadId(msg));
    }

    public static int v(String tag, String msg) {
        return Log.v(tag, attachThreadId(msg));
    }

    /**
     * Example: on thread 1, the message "loaded" is logged as "1 loaded".
     */
    private static String attachThreadId(String msg) {
        return Thread.currentThread().getId() + " " + msg;
    }
}

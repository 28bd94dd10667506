/*
 * Each one-argument method delegates to its two-argument form with DEFAULT_TAG, and each
 * two-argument form normalises the tag, turns the message into text and also passes it on as the
 * Throwable when it is one.
 */
package com.jess.arms.utils;

import android.text.TextUtils;
import android.util.Log;

import com.jess.arms.app.AppGlobal;

/**
 * android.util.Log wrappers. Debug and info lines are written only in debuggable builds; warnings
 * and errors always. A Throwable message is logged with its stack trace.
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "LogUtils";

    public static void d(Object msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (AppGlobal.isDebug) {
            Log.d(tag(tag), text(msg), throwable(msg));
        }
    }

    public static void i(Object msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (AppGlobal.isDebug) {
            Log.i(tag(tag), text(msg), throwable(msg));
        }
    }

    public static void w(Object msg) {
        w(DEFAULT_TAG, msg);
    }

    public static void w(String tag, Object msg) {
        Log.w(tag(tag), text(msg), throwable(msg));
    }

    public static void e(Object msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag(tag), text(msg), throwable(msg));
    }

    private static String tag(String tag) {
        // A null or empty tag falls back to DEFAULT_TAG, so callers passing "" still get a tag.
        return TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }

    private static String text(Object msg) {
        // String.valueOf writes a null message as "null" instead of throwing.
        return String.valueOf(msg);
    }

    private static Throwable throwable(Object msg) {
        // Any other message gives null here, so Log writes only the text and adds no stack trace.
        return msg instanceof Throwable ? (Throwable) msg : null;
    }
}

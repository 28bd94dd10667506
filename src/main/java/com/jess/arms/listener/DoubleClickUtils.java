package com.jess.arms.listener;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap within MIN_CLICK_DELAY_TIME of the previous accepted one is "fast".
 */
public class DoubleClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when the previous accepted tap was less than 500 ms ago; otherwise records this tap and
     * returns false.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

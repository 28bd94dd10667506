// Stand-in for GSYVideoPlayer (not served): the player's debug log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String LOG_TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        printfLog(LOG_TAG, log);
    }

    public static void printfLog(String tag, String log) {
        if (log != null) {
            Log.d(tag, log);
        }
    }
}

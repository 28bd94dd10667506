package com.jess.arms.utils;

import android.util.Log;

import com.jess.arms.app.AppGlobal;

/**
 * A tagged verbose logger for tracing flows; writes only in debuggable builds.
 */
public class MMLog {
    private final String mTag;

    public MMLog(String tag) {
        mTag = tag;
    }

    public void v(String msg) {
        if (AppGlobal.isDebug) {
            Log.v(mTag, String.valueOf(msg));
        }
    }
}

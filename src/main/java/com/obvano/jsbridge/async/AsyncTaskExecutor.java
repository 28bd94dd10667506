package com.obvano.jsbridge.async;

import android.os.Handler;
import android.os.Looper;

/**
 * Thread helpers of the bridge: callbacks into the WebView must run on the main thread.
 */
public class AsyncTaskExecutor {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private AsyncTaskExecutor() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMainThread(Runnable runnable) {
        sMainHandler.post(runnable);
    }
}

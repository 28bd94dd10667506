/*
 * Lazily created, process-wide entry point whose clazz call forwards to the
 * NativeMethodInjectHelper singleton and returns that helper's result.
 */
package com.obvano.jsbridge;

import com.obvano.jsbridge.core.NativeMethodInjectHelper;

public class SCHybridJsBridge {

    private static volatile SCHybridJsBridge sInstance;

    private SCHybridJsBridge() {

    }

    /**
     * Double-checked locking: the volatile field lets threads that skip the lock see an instance
     * that is fully built.
     */
    public static SCHybridJsBridge getInstance() {
        if (sInstance == null) {
            synchronized (SCHybridJsBridge.class) {
                if (sInstance == null) {
                    sInstance = new SCHybridJsBridge();
                }
            }
        }
        return sInstance;
    }

    public NativeMethodInjectHelper clazz(Class<?> clazz) {
        return NativeMethodInjectHelper.getInstance().clazz(clazz);
    }
}

/*
 * Lazily builds one process-wide fixed-size executor and hands it every submitted task; callers
 * reach it only through getInstance.
 */
package com.jess.arms.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One shared pool for background start-up work.
 */
public class ThreadPoolUtil {
    private static volatile ThreadPoolUtil sInstance;
    private final ExecutorService mExecutor;

    private ThreadPoolUtil() {
        // There are at least two threads even on a single-core device. Core and maximum sizes are
        // equal and the queue is unbounded, so surplus tasks wait in the queue instead of adding
        // threads or being rejected.
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        ThreadPoolExecutor executor = new ThreadPoolExecutor(cores, cores, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        // Core threads also die after 30 seconds idle, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        mExecutor = executor;
    }

    public static ThreadPoolUtil getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (sInstance == null) {
            synchronized (ThreadPoolUtil.class) {
                if (sInstance == null) {
                    sInstance = new ThreadPoolUtil();
                }
            }
        }
        return sInstance;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}

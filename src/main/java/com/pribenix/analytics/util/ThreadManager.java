package com.pribenix.analytics.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the analytics work off the main thread, one task at a time and in posting order, so two
 * uploads of the same table never overlap.
 */
public class ThreadManager {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "pribenix-analytics");
        thread.setDaemon(true);
        return thread;
    });

    public static void postTask(Runnable task) {
        if (task != null) {
            EXECUTOR.execute(task);
        }
    }
}

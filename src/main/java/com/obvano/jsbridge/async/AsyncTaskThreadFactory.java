/*
 * Thread factory that makes non-daemon threads named for the bridge's async executor, each
 * dropping itself to background priority before it runs its task.
 */
package com.obvano.jsbridge.async;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class AsyncTaskThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(final Runnable runnable) {
        Runnable wrapperRunnable = new Runnable() {
            @Override
            public void run() {
                // Priority is set inside run because Process.setThreadPriority applies to the
                // calling thread; if it fails, the trace is printed and the task still runs.
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                runnable.run();
            }
        };
        Thread thread = new Thread(wrapperRunnable, "SCHybridJsBridge AsyncTaskExecutor");
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        return thread;
    }
}

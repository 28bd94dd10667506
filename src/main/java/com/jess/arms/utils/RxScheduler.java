package com.jess.arms.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Runs small tasks on the main thread through RxJava.
 */
public class RxScheduler {

    /**
     * Runs task.doOnUIThread() on the main thread after delayMillis.
     */
    public static <T> void doOnUIThreadDelay(long delayMillis, final UITask<T> task) {
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> task.doOnUIThread(), throwable -> LogUtils.e("RxScheduler", throwable));
    }

    /**
     * Work to run on the main thread.
     */
    public abstract static class UITask<T> {
        public abstract void doOnUIThread();
    }
}

package com.pribenix.baseui.view.poplayer;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Delayed actions on the main thread for the pop-up layer; cancel() drops all that are still
 * waiting.
 */
public class RxTimerUtil {

    public interface IRxNext {
        void doNext(long number);
    }

    private static final CompositeDisposable sPending = new CompositeDisposable();

    private RxTimerUtil() {
    }

    /**
     * Runs next on the main thread after the given number of milliseconds.
     */
    public static void timer(long milliseconds, final IRxNext next) {
        sPending.add(Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (next != null) {
                        next.doNext(number);
                    }
                }));
    }

    public static void cancel() {
        sPending.clear();
    }
}

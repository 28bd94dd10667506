package com.pribenix.baseui.view.poplayer;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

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
        DisposableObserver<Long> observer = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long number) {
                if (next != null) {
                    next.doNext(number);
                }
            }

            @Override
            public void onError(Throwable e) {
                sPending.delete(this);
            }

            @Override
            public void onComplete() {
                sPending.delete(this);
            }
        };
        sPending.add(observer);
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void cancel() {
        sPending.clear();
    }
}

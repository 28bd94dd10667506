/*
 * Turns a stream of BaseDataBean envelopes into a stream of their data payloads. On success the
 * payload passes on; any other code becomes a ServerException error. The transformer also runs the
 * work on the io scheduler, delivers results on the main thread, and retries on error.
 */
package com.jess.arms.baserx;

import com.jess.arms.bean.BaseDataBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RxHelper {

    public static <T> ObservableTransformer<BaseDataBean<T>, T> handleResult() {   //compose判断结果
        // Because retryWhen sits below flatMap, a ServerException also resubscribes the whole
        // chain. A bad business code is therefore retried just like a transport error.
        return observable -> observable.flatMap((Function<BaseDataBean<T>, ObservableSource<T>>) tBaseDataBean -> {
            if (tBaseDataBean.success()) {
                return createData(tBaseDataBean.data);
            } else {
                return Observable.error(new ServerException(tBaseDataBean.code, tBaseDataBean.msg));
            }
        }).subscribeOn(Schedulers.io()) // 表示io线程也就是网络线程
                .observeOn(AndroidSchedulers.mainThread()) // 观察者在主线程也就是UI线程
                .retryWhen(new RetryWithDelay(2, 2)); // 失败重连
    }

    /**
     * 生成Observable
     */
    private static <T> ObservableSource<T> createData(final T t) {

        // Wraps one value as a stream that emits it and then completes. Any exception thrown while
        // emitting is sent to onError.
        return Observable.create(emitter -> {
            try {
                emitter.onNext(t);
                emitter.onComplete();
            } catch (Exception e1) {
                emitter.onError(e1);
            }
        });
    }
}

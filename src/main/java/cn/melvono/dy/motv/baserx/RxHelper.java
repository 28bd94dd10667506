/*
 * Supplies an ObservableTransformer that unwraps server envelopes. Each BaseDataBean whose
 * success() is true becomes its data value; otherwise the stream fails with a ServerException
 * carrying the bean's code and msg.
 */
package cn.melvono.dy.motv.baserx;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.http.ServerException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RxHelper {
    public static <T> ObservableTransformer<BaseDataBean<T>, T> handleResult() {
        return httpResponseObservable -> httpResponseObservable.flatMap(tBaseDataBean -> {
            if (tBaseDataBean.success()) {
                return createData(tBaseDataBean.data);
            }
            // Because retryWhen sits after flatMap, a ServerException from this branch also
            // triggers the RetryWithDelay policy (both arguments 2), not only network errors;
            // threading is set to subscribe on io and deliver on the main thread.
            return Observable.error(new ServerException(tBaseDataBean.code, tBaseDataBean.msg));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 2));
    }

    /**
     * Emits the single value and then completes; a null value makes RxJava 2 signal an error
     * instead of an item, and an exception thrown while emitting is turned into onError.
     */
    private static <T> Observable<T> createData(final T data) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) {
                try {
                    e.onNext(data);
                    e.onComplete();
                } catch (Exception exception) {
                    e.onError(exception);
                }
            }
        });
    }
}

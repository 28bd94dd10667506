/*
 * Base Observer that passes each item to _onNext and turns any error into a code and message for
 * _onError.
 */
package com.jess.arms.baserx;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.jess.arms.http.ServerException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class  RxSubscriber <T> implements Observer<T> {

    private  Context mContext;


    public RxSubscriber(Context context) {
        mContext = context;
    }

    public RxSubscriber() {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Network state is checked first, so while offline even a ServerException is reported as
        // -100 with the no-network text. Otherwise a ServerException keeps its server code, and
        // any other error falls back to -100 with e.toString().
        if (!NetworkUtils.isConnected()) {
            //网络
            _onError(-100,"当前找不到网络");
        } else if(e instanceof ServerException){
            //服务器返回的错误
            ServerException resultException = (ServerException) e;
            _onError(resultException.getCode(),e.getMessage());
        } else {
            //未知
            _onError(-100,e.toString());
        }
    }

    @Override
    public void onComplete() {

    }
    protected abstract void _onNext(T t);

    protected abstract void _onError(int code,String message);
}

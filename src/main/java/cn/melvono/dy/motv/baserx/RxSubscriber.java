/*
 * Base Observer that turns every error into an int code and a message for the subclass's _onError,
 * and forwards items to _onNext. onSubscribe and onComplete do nothing.
 */
package cn.melvono.dy.motv.baserx;

import android.content.Context;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.app.MyApplication;

import com.jess.arms.http.ServerException;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxSubscriber<T> implements Observer<T> {
    private Context mContext;

    protected abstract void _onError(int i, String str);

    protected abstract void _onNext(T t);

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    public RxSubscriber(Context mContext) {
        this.mContext = mContext;
    }

    public RxSubscriber() {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    /**
     * Checks run in order: with no network connection the result is -100 with the no_net string,
     * even for a ServerException; otherwise a ServerException keeps the server's code and message,
     * and any other error gives -100 with the exception's toString.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (!NetworkUtils.isConnected(MyApplication.getInstance())) {
            _onError(-100, MyApplication.getInstance().getString(R.string.no_net));
        } else if (e instanceof ServerException) {
            _onError(((ServerException) e).getCode(), e.getMessage());
        } else {
            _onError(-100, e.toString());
        }
    }
}

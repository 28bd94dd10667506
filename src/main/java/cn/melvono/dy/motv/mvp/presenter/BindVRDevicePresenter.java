/*
 * Drives the VR device screen through three requests. queryMyVRDevice reads the bound device with
 * no dialog and up to two retries, while bindVRDevice and relieveVRDevice each wrap one
 * non-retried request in the loading dialog. All run on the io scheduler, answer on the main
 * thread and are tied to the view's lifecycle. Code 0 calls the view's success method; other codes
 * toast the server's message or, for a wrong bind code, call bindCodeWrong.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;

import cn.melvono.dy.motv.bean.VRDeviceBean;
import cn.melvono.dy.motv.mvp.contract.BindVRDeviceContract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * VR设备: the device bound to the account, binding one by the code its headset shows, and
 * releasing it (the device's token is ended).
 */
@ActivityScope
public class BindVRDevicePresenter extends BasePresenter<BindVRDeviceContract.Model, BindVRDeviceContract.View> {
    /** The server's answer to a bind code that belongs to no free device. */
    public static final int CODE_BIND_WRONG = 300000401;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;

    /**
     * Dagger passes the model, the view, the RxErrorHandler that receives network errors and the
     * Application used for toasts.
     */
    @Inject
    public BindVRDevicePresenter(BindVRDeviceContract.Model model, BindVRDeviceContract.View rootView,
                                 RxErrorHandler handler, Application application) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
    }

    /**
     * The bound device, or null data when there is none.
     */
    public void queryMyVRDevice() {
        // No loading dialog is shown; a failure that lasts through two retries two seconds apart
        // ends in queryMyVRError.
        mModel.queryMyVRDevice(new GetParamsUtill().getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<VRDeviceBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<VRDeviceBean> bean) {
                        // Success passes data on even when it is null, so the view must treat null
                        // as no bound device.
                        if (bean.code == 0) {
                            mRootView.queryMyVRSuccess(bean.data);
                        } else {
                            ToastUtil.showToast(mApplication, bean.msg);
                            mRootView.queryMyVRError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.queryMyVRError();
                    }
                });
    }

    /**
     * The code is sent once with no retry; loading is hidden in doFinally on success, error or
     * disposal.
     */
    public void bindVRDevice(String code) {
        mRootView.showLoading();
        mModel.bindVRDevice(new GetParamsUtill().add("code", code).getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    // The view reference may be released by the base presenter before a disposed
                    // stream reaches doFinally.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    // Network errors have no override here, so they reach only the RxErrorHandler
                    // and the view gets no bind callback.
                    @Override
                    public void onNext(BaseDataBean bean) {
                        if (bean.code == 0) {
                            mRootView.bindSuccess();
                        } else if (bean.code == CODE_BIND_WRONG) {
                            mRootView.bindCodeWrong();
                        } else {
                            ToastUtil.showToast(mApplication, bean.msg);
                        }
                    }
                });
    }

    /**
     * @param token the bound device's token, which the server ends
     */
    public void relieveVRDevice(String token) {
        mRootView.showLoading();
        // Same shape as bindVRDevice: one attempt, loading around it, relieveSuccess on code 0 and
        // a toast otherwise; the returned device data is not read.
        mModel.relieveVRDevice(new GetParamsUtill().add("token", token).getParams())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<VRDeviceBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<VRDeviceBean> bean) {
                        if (bean.code == 0) {
                            mRootView.relieveSuccess();
                        } else {
                            ToastUtil.showToast(mApplication, bean.msg);
                        }
                    }
                });
    }
}

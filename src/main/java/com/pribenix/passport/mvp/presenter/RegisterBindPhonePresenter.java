/*
 * Drives the phone-binding step of registration. sendCode posts the number to the model and sends
 * the reply to one of three view actions. The four injected fields are set after construction by
 * the members injector and cleared in onDestroy, so sendCode must run between those two points.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.passport.bean.SendCodeBean;
import com.pribenix.passport.mvp.contract.RegisterBindPhoneContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class RegisterBindPhonePresenter extends BasePresenter<RegisterBindPhoneContract.Model, RegisterBindPhoneContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RegisterBindPhonePresenter(RegisterBindPhoneContract.Model model, RegisterBindPhoneContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. sendCode passes mErrorHandler to its subscriber, so it must
        // not be called once these fields are null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 发送手机验证码，需要图形验证码时弹出图形验证码对话框
     *
     * @param phone 手机号
     */
    public void sendCode(String phone) {
        // Loading is shown before the request, and both onNext and onError hide it again. The
        // request runs on the io scheduler and its reply is handled on the main thread.
        // bindToLifecycle ties the subscription to mRootView, and RetryWithDelay(2, 2) sees
        // failures before onError does.
        mRootView.showLoading();
        ((RegisterBindPhoneContract.Model) mModel).sendCode(new GetParamsUtill()
                .add("mobile", phone)
                .getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<SendCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<SendCodeBean> bean) {
                        mRootView.hideLoading();
                        // Code 0 moves on to the verification-code step, and 300000454 asks the
                        // view for its image-code dialog. Any other code shows the server's msg;
                        // for example, a reply with code 5 only toasts msg and stays on this
                        // screen.
                        if (bean.code == 0) {
                            mRootView.toVerificationCode();
                        } else if (300000454 == bean.code) {
                            mRootView.showImgCodeDialog();
                        } else {
                            ToastUtil.showToast(mContext, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to mErrorHandler; loading is hidden
                        // after that.
                        super.onError(t);
                        mRootView.hideLoading();
                        LogUtils.d("=====", "发送失败");
                    }
                });
    }
}

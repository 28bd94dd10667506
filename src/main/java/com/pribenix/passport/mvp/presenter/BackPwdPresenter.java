/*
 * backPwd sends one request through the model and reports back to the view, saveUserData passes
 * the returned login data to LoginUtil, and finishAllLoginActivity closes the login screens
 * through AppManager. Every field besides the model and view is injected after construction and
 * cleared in onDestroy.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.passport.R;
import com.pribenix.passport.mvp.contract.BackPwdContract;
import com.pribenix.passport.mvp.ui.activity.BackPwdActivity;
import com.pribenix.passport.mvp.ui.activity.LoginActivity;
import com.pribenix.passport.mvp.ui.activity.RegisterBindPhoneActivity;
import com.pribenix.passport.mvp.ui.activity.VerificationCodeActivity;
import com.pribenix.passport.mvp.ui.activity.VerificationCodeNewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Sets the new password once the SMS code has been checked (forgotten password, type 3, or
 * password change, type 5). The request carries the session of the code check, so only the new
 * password is sent.
 */
@ActivityScope
public class BackPwdPresenter extends BasePresenter<BackPwdContract.Model, BackPwdContract.View> {
    /**
     * Given to each ErrorHandleSubscriber so failures reach the shared handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public BackPwdPresenter(BackPwdContract.Model model, BackPwdContract.View rootView) {
        super(model, rootView);
    }

    /**
     * After the base teardown the injected helpers are dropped; backPwd or finishAllLoginActivity
     * called later would find them null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 设置新密码
     *
     * @param pwd 新密码, already checked by the view
     */
    public void backPwd(String pwd) {
        // Shown here and hidden on both outcomes, in onNext and in onError.
        mRootView.showLoading();
        // Runs on the io scheduler and answers on the main thread so view calls are allowed. It
        // stops when the view's lifecycle ends, and on failure it retries up to two times, two
        // seconds apart, before onError runs.
        mModel.backPwd(new GetParamsUtill().add("password", pwd).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<LoginDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<LoginDataBean> bean) {
                        mRootView.hideLoading();
                        // Only code 0 is success; any other code, such as 1 with msg "x", just
                        // toasts "x" and calls nothing on the view.
                        if (bean.code == 0) {
                            mRootView.whenBackPwd(bean);
                        } else {
                            ToastUtil.showToast(mContext, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler sees the failure first; then loading is cleared and a
                        // fixed network message is shown instead of any detail.
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtil.showToast(mContext, mContext.getString(R.string.login_network_error));
                    }
                });
    }

    /**
     * 保存用户信息
     */
    public void saveUserData(LoginDataBean data) {
        // No request is made; mContext comes from BasePresenter.
        LoginUtil.whenLoginSuccess(mContext, data);
    }

    /**
     * Closes every screen of the login flow, this one included.
     */
    public void finishAllLoginActivity() {
        // Each class is finished in turn, with BackPwdActivity last.
        mAppManager.killActivity(LoginActivity.class);
        mAppManager.killActivity(VerificationCodeActivity.class);
        mAppManager.killActivity(VerificationCodeNewActivity.class);
        mAppManager.killActivity(RegisterBindPhoneActivity.class);
        mAppManager.killActivity(BackPwdActivity.class);
    }
}

/*
 * Drives the SMS verification screen of the passport flow. It sends codes, checks the typed code
 * through the model's login or verification calls, and on success saves the user, reports sign-in
 * to analytics and closes the login screens. Each network method follows the same path: show
 * loading, build a parameter map, run the model call on the IO scheduler with results on the main
 * thread, bind it to the view's lifecycle, retry on failure, and hide loading in both onNext and
 * onError. Code checks go through checkMsgCodeIsRight, and sign-in goes through registerOrLogin.
 * The sid field is set through transSid and is read only by login.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.passport.R;
import com.pribenix.passport.bean.SendCodeBean;
import com.pribenix.passport.bean.VerificationCodeBean;
import com.pribenix.passport.mvp.contract.VerificationCodeContract;
import com.pribenix.passport.mvp.ui.activity.BackPwdActivity;
import com.pribenix.passport.mvp.ui.activity.LoginActivity;
import com.pribenix.passport.mvp.ui.activity.RegisterBindPhoneActivity;
import com.pribenix.passport.mvp.ui.activity.VerificationCodeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class VerificationCodePresenter extends BasePresenter<VerificationCodeContract.Model, VerificationCodeContract.View> {
    /**
     * Set by field injection right after construction, through
     * VerificationCodePresenter_MembersInjector. Every ErrorHandleSubscriber below is built with
     * it, so it must be in place before any request method runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Used only by finishAllLoginActivity to close the login-flow activities by class.
     */
    @Inject
    AppManager mAppManager;

    /**
     * Set by transSid. In the login response handler it is copied into LoginDataBean.sid before
     * the bean reaches registerOrLogin. It stays null if transSid was never called.
     */
    String sid;

    @Inject
    public VerificationCodePresenter(VerificationCodeContract.Model model, VerificationCodeContract.View rootView) {
        super(model, rootView);
    }


    /**
     * The base teardown runs first, then the injected references are dropped. After this, the
     * request methods would build subscribers with a null error handler, and
     * finishAllLoginActivity would have no AppManager, so neither should be called.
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
     * 发送验证码
     */
    public void sendCode(String phoneNumber) {
        // Loading is shown here and hidden at the start of both onNext and onError, so every
        // outcome of the request clears it.
        mRootView.showLoading();
        GetParamsUtill getParamsUtill = new GetParamsUtill();
        getParamsUtill.add("mobile", phoneNumber);
        Map<String, Object> map = getParamsUtill.getParams();
        // The request runs on the IO scheduler and delivers on the main thread. It is disposed
        // together with the view's lifecycle. A failed request is retried up to twice, two seconds
        // apart, before onError runs. All the later requests in this class use the same chain.
        mModel.sendCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<SendCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<SendCodeBean> data) {
                        mRootView.hideLoading();
                        // The branch depends on the server code. 0 reports success to the view.
                        // 300000454 opens the image-code dialog and shows no toast. 300000415
                        // toasts the server message and tells the view it cannot send. Every other
                        // code only toasts the server message.
                        if (data.code == 0) {
                            mRootView.sendCodeMsgSuccess();
                        } else if (300000454 == data.code) {
                            mRootView.showImgCodeDialog();
                        } else if (300000415 == data.code) {
                            ToastUtil.showToast(mContext, data.msg);
                            mRootView.canNotSendCode();
                        } else if (300000452 == data.code) {
                            ToastUtil.showToast(mContext, data.msg);
                        } else {
                            ToastUtil.showToast(mContext, data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to the RxErrorHandler. Loading must
                        // be hidden here as well, because onNext will not run for this request.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Must be called before a login response arrives for the sid to be attached. The register,
     * bindPhone and verification paths never read it.
     */
    public void transSid(String sid) {
        this.sid = sid;
    }

    /**
     * 登陆
     *
     * @param phone   手机号
     * @param msgCode 短信验证码
     */
    public void login(final String phone, String msgCode) {
        // Sends uMobile, uCode and uLgtype "2" to mModel.login. register and verificationCodeLogin
        // send the same three parameters to the same call and differ only in what they do on
        // success.
        mRootView.showLoading();
        GetParamsUtill getParamsUtill = new GetParamsUtill();
        getParamsUtill.add("uMobile", phone)
                .add("uCode", msgCode)
                .add("uLgtype", "2");
        Map<String, Object> map = getParamsUtill.getParams();
        mModel.login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<LoginDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<LoginDataBean> bean) {
                        mRootView.hideLoading();
                        int restTimes = 0;
                        // restTimes stays 0 when the bean or its data is missing. This is the only
                        // place sid is written into a response.
                        if (bean != null && bean.data != null) {
                            restTimes = bean.data.failNum;
                            bean.data.sid = sid;
                        }
                        // The check passes only for code 0. A passing response with null data ends
                        // here: loading is already hidden, nothing is saved and the screen stays
                        // open.
                        if (checkMsgCodeIsRight(bean.code, restTimes, phone, bean.msg)) {
                            if (bean.data != null) {
                                registerOrLogin(bean.data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 注册
     *
     * @param phone   手机号
     * @param msgCode 短信验证码
     */
    public void register(final String phone, String msgCode) {
        // Uses the same request as login. On success it also toasts the register message and sends
        // the register event before the shared sign-in steps. It does not attach sid.
        mRootView.showLoading();
        GetParamsUtill getParamsUtill = new GetParamsUtill();
        getParamsUtill.add("uMobile", phone)
                .add("uCode", msgCode)
                .add("uLgtype", "2");
        Map<String, Object> map = getParamsUtill.getParams();
        mModel.login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<LoginDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<LoginDataBean> bean) {
                        mRootView.hideLoading();
                        int restTimes = 0;
                        if (bean != null && bean.data != null) {
                            restTimes = bean.data.failNum;
                        }

                        if (checkMsgCodeIsRight(bean.code, restTimes, phone, bean.msg)) {
                            if (bean.data != null) {
                                // These steps run only when data is present, so the register event
                                // always has a uId to report.
                                ToastUtil.showToast(mContext, R.string.register_success);
                                // 第一次注册，友盟统计_register字段
                                BaseSystemUtils.umRegisterEvent(bean.data.uId);
                                registerOrLogin(bean.data);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 忘记密码
     *
     * @param phone   手机号
     * @param msgCode 短信验证码
     */
    public void verificationCodeLogin(final String phone, String msgCode) {
        // Uses the same request as login, but success first sends the view to the password-reset
        // screen. It then reports sign-in and saves the user directly. It does not go through
        // registerOrLogin, so it neither checks Nav.loginFromWhere nor closes the login
        // activities.
        mRootView.showLoading();
        GetParamsUtill getParamsUtill = new GetParamsUtill();
        getParamsUtill.add("uMobile", phone)
                .add("uCode", msgCode)
                .add("uLgtype", "2");
        Map<String, Object> map = getParamsUtill.getParams();
        mModel.login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<LoginDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<LoginDataBean> bean) {
                        mRootView.hideLoading();
                        int restTimes = 0;
                        if (bean != null && bean.data != null) {
                            restTimes = bean.data.failNum;
                        }
                        if (checkMsgCodeIsRight(bean.code, restTimes, phone, bean.msg)) {
                            // The view navigates even when data is null. Sign-in reporting and
                            // saving happen only when data is present.
                            mRootView.toBackPwdActivity();
                            if (bean.data != null) {
                                PribenixAgent.monitorUmeng().onProfileSignIn(bean.data.uId);
                                saveUserData(bean.data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }


    /**
     * 短信登录验证
     *
     * @param mobile 电话号码
     * @param code   短信验证码
     */
    public void verificationCode(String mobile, String code) {
        // Calls the model's separate verificationCode request with the code and mobile. A passing
        // check only moves the view to the password-reset screen; no user data is saved.
        mRootView.showLoading();
        GetParamsUtill getParamsUtill = new GetParamsUtill();
        getParamsUtill.add("code", code)
                .add("mobile", mobile);
        Map<String, Object> map = getParamsUtill.getParams();
        mModel.verificationCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<VerificationCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<VerificationCodeBean> bean) {
                        mRootView.hideLoading();
                        int restTimes = 0;
                        if (bean.data != null) {
                            restTimes = bean.data.failNum;
                        }

                        if (checkMsgCodeIsRight(bean.code, restTimes, mobile, bean.msg)) {
                            mRootView.toBackPwdActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        LogUtils.d("=====", "发送失败");
                    }
                });
    }


    /**
     * Signs in with a third-party identity plus a phone number and SMS code, using uLgtype "6". A
     * null name, image or unionId is sent as an empty string. loginType is joined with "" instead,
     * so a null loginType is sent as the text "null".
     */
    public void bindPhone(String mobile, String code, String identity, String name, String image, String loginType, String unionId) {
        mRootView.showLoading();
        GetParamsUtill getParamsUtill = new GetParamsUtill();
        getParamsUtill.add("uCode", code)
                .add("uMobile", mobile)
                .add("uIdentity", identity)
                .add("uNickname", name == null ? "" : name)
                .add("uImage", image == null ? "" : image)
                .add("uLgtype", "6")
                .add("uType", loginType + "")
                .add("uWbId", unionId != null ? unionId : "");
        Map<String, Object> map = getParamsUtill.getParams();
        mModel.login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<LoginDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<LoginDataBean> data) {
                        mRootView.hideLoading();
                        // Codes are handled here rather than in checkMsgCodeIsRight, because 0 and
                        // 300000453 need their own paths. 300000408 gets the same treatment as in
                        // checkMsgCodeIsRight: the typed code is cleared and the image-code error
                        // is toasted.
                        if (data.code == 300000408) { // 图形验证码校验错误
                            mRootView.clearMsgCode();
                            ToastUtil.showToast(mContext, R.string.img_code_error);
                        } else if (data.code == 0) {
                            // The bean is stored under "user_bind" and read back by
                            // registerOrLoginForBindPhone. When data is null or has no mobile,
                            // nothing is saved here, so the read-back finds whatever "user_bind"
                            // already holds, and "" is passed as its mobile.
                            if (data.data != null && !TextUtils.isEmpty(data.data.uMobile)) {
                                try {
                                    BaseSharePreferenceUtill.saveObjectToLocal(mContext, data.data, "user_bind");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                registerOrLoginForBindPhone(data.data.uMobile);
                            } else {
                                registerOrLoginForBindPhone("");
                            }
                        } else if (data.code == 300000453) {
                            mRootView.showPhoneIsUseDialog(data);
                        } else {
                            ToastUtil.showToast(mContext, data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }


    /**
     * 登录和注册流程处理
     */
    public void registerOrLogin(LoginDataBean data) {
        // Shared sign-in step for login, register and registerOrLoginForBindPhone, and data must
        // be non-null. It reports sign-in with the uId and saves the user. The main screen opens
        // only when Nav.loginFromWhere is 1, and the login-flow activities are closed in every
        // case.
        PribenixAgent.monitorUmeng().onProfileSignIn(data.uId);
        saveUserData(data);  // 保存用户信息
        if (Nav.loginFromWhere == 1) {
            mRootView.toMainActivity();
        }
        finishAllLoginActivity();  // 结束登录界面
    }


    /**
     * 绑定手机号登录和注册流程处理
     *
     * @param uMobile 处理待保存的手机号
     */
    private void registerOrLoginForBindPhone(String uMobile) {
        // Reads the bind response back from storage instead of taking it as an argument. It then
        // overwrites uMobile with the caller's value before the register events and the shared
        // sign-in steps.
        try {
            // Any failure here, such as a missing object, a bad cast or an IO error, is logged
            // and answered with a generic retry toast. The user stays signed out, and loading is
            // already hidden.
            LoginDataBean data = (LoginDataBean) BaseSharePreferenceUtill.getObjectFromLocal(mContext, "user_bind");
            data.uMobile = uMobile;
            // 第一次注册，友盟统计_register字段
            BaseSystemUtils.umRegisterEvent(data.uId);
            // Besides umRegisterEvent, this path also sends a "__register" event with the uId
            // under "userid". The register method does not send this event.
            Map<String, String> value = new HashMap<>();
            value.put("userid", data.uId);
            PribenixAgent.monitorUmeng().onEvent(mContext, "__register", value);
            registerOrLogin(data);
        } catch (Exception e) {
            LogUtils.e("", e);
            ToastUtil.showToast(mContext, mContext.getString(R.string.login_network_error));
        }

    }


    /**
     * 验证码是否正确
     */
    private boolean checkMsgCodeIsRight(int code, int failNum, String phone, String msg) {
        // Returns true only for code 0. For 300000408 it clears the view's code input and toasts
        // the image-code error. Every other non-zero code toasts the server's message. For
        // example, code 0 returns true and code 300000408 returns false.
        if (code == 300000408) { // 图形验证码校验错误
            mRootView.clearMsgCode();
            ToastUtil.showToast(mContext, R.string.img_code_error);
            return false;
        }
        if (code != 0) {
            ToastUtil.showToast(mContext, msg);
            return false;
        }
        return true;
    }


    /**
     * 保存用户信息
     */
    private void saveUserData(LoginDataBean data) {
        // Hands the bean and the presenter's context to LoginUtil.whenLoginSuccess. Both
        // registerOrLogin and verificationCodeLogin save the user through this call.
        LoginUtil.whenLoginSuccess(mContext, data);
    }


    private void finishAllLoginActivity() {
        // Closes each login-flow screen by class, including VerificationCodeActivity itself. This
        // needs mAppManager, so it cannot run after onDestroy.
        mAppManager.killActivity(LoginActivity.class);
        mAppManager.killActivity(BackPwdActivity.class);
        mAppManager.killActivity(VerificationCodeActivity.class);
        mAppManager.killActivity(RegisterBindPhoneActivity.class);
    }

    /**
     * 显示关闭界面
     */
    public void showCloseDialog(Activity activity, final DalogLstener mDalogLstener) {
        // Asks the user before leaving. The left button finishes this view and then calls the
        // listener's close, if a listener was given. The right button only dismisses the dialog.
        String hint = mContext.getResources().getString(R.string.verification_code_close_hint);
        String ok = mContext.getResources().getString(R.string.verification_code_close_alert_ok);
        String cancel = mContext.getResources().getString(R.string.verification_code_close_alert_cancel);
        DialogUtils.showDialog(activity, new AlertDialog(activity, hint, ok, cancel, false, new AlertDialog.ClickListener() {
            @Override
            public void onLeftClick() {
                mRootView.killMyself();
                if (mDalogLstener != null) {
                    mDalogLstener.close();
                }
            }

            @Override
            public void onRightClick() {
                DialogUtils.dismissDialog();
            }
        }));
    }

    /**
     * 对话框接口
     */
    public interface DalogLstener {
        /**
         * Called after the view has been told to finish, once the user confirms closing in
         * showCloseDialog.
         */
        void close();
    }

}

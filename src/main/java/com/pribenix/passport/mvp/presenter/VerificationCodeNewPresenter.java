/*
 * Drives the verification-code screen: it requests an SMS code, checks a code in the
 * password-reset flow, submits a new password, logs in with a code, and binds a phone to a
 * third-party account. Each request uses the same chain: show loading, build a parameter map with
 * GetParamsUtill, call the model on the io scheduler, deliver results on the main thread, tie the
 * subscription to the view's lifecycle, retry through RetryWithDelay(2, 2), then branch on the
 * server's code in onNext. Password reset and phone binding finish in registerOrLogin, which
 * stores the user, posts an event and closes the login screens. Code login instead saves the user
 * and calls toBackPwdActivity. The four injected fields are set after construction and cleared in
 * onDestroy.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.passport.R;
import com.pribenix.passport.bean.SendCodeBean;
import com.pribenix.passport.bean.VerificationCodeBean;
import com.pribenix.passport.mvp.contract.VerificationCodeNewContract;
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

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class VerificationCodeNewPresenter extends BasePresenter<VerificationCodeNewContract.Model, VerificationCodeNewContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber, so each failure reaches this handler through
     * super.onError before each override does its own cleanup.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Used only by finishAllLoginActivity, to close the login-flow activities by class.
     */
    @Inject
    AppManager mAppManager;


    /**
     * Only forwards the model and view to BasePresenter, which the methods below then use as
     * mModel and mRootView.
     */
    @Inject
    public VerificationCodeNewPresenter(VerificationCodeNewContract.Model model, VerificationCodeNewContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected references so the presenter no longer
     * holds the application, loader or app manager after the screen is gone.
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
     * Requests an SMS code for the phone, sent as the mobile parameter. Code 0 passes the whole
     * response to the view, 300000454 opens the image-code dialog, and any other code shows the
     * server message. The showLoading call here is paired with hideLoading in both onNext and
     * onError.
     */
    public void sendCodeNew(String phone){
        mRootView.showLoading();
        // The order of the chain matters: subscribeOn runs the call on io, observeOn moves the
        // callbacks to the main thread so they can touch the view, and bindToLifecycle ties
        // delivery to the view. Because RetryWithDelay sits before subscribe, a failed call is
        // resubscribed under that policy, and onError sees only the failure that remains.
        mModel.sendCode(new GetParamsUtill().add("mobile", phone).getParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).retryWhen(new RetryWithDelay(2, 2)).subscribe(new ErrorHandleSubscriber<BaseDataBean<SendCodeBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseDataBean<SendCodeBean> bean) {
                mRootView.hideLoading();
                if (bean.code == 0) {
                    mRootView.toVerificationCodeNew(bean);
                } else if (300000454 == bean.code) {
                    // the server asks for an image code first
                    mRootView.showImgCodeDialog();
                } else {
                    ToastUtil.showToast(mContext,bean.msg);
                }
            }

            @Override
            public void onError(Throwable t) {
                // super.onError passes the throwable to mErrorHandler. The toast below is shown as
                // well, using a fixed network-error string rather than the error text.
                super.onError(t);
                mRootView.hideLoading();
                LogUtils.d("=====", "发送失败");
                ToastUtil.showToast(mContext,mContext.getString(R.string.login_network_error));
            }
        });
    }

    /**
     * 忘记密码-填写密码
     * @param phone
     * @param code
     */
    public void retriecePassword(String phone, String code,String password) {
        mRootView.showLoading();
        // Sends the mobile, code and new password together. On code 0 the returned login data goes
        // through registerOrLogin, so a successful reset also signs the user in and closes the
        // login screens.
        mModel.retriecePassword(new GetParamsUtill().add("mobile",phone).add("code", code).add("password",password).getParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).retryWhen(new RetryWithDelay(2, 2)).subscribe(new ErrorHandleSubscriber<BaseDataBean<LoginDataBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseDataBean<LoginDataBean> bean) {
                mRootView.hideLoading();
                if (bean.code == 0) {
                    // registerOrLogin does nothing when the data is null or has an empty uId,
                    // which leaves the user on this screen with loading already hidden.
                    registerOrLogin(bean.data);
                } else {
                    ToastUtil.showToast(mContext, bean.msg);
                }

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
                ToastUtil.showToast(mContext,mContext.getString(R.string.login_network_error));
            }
        });
    }


    /**
     * @param phone
     * @param code
     */
    public void verificationCodeLogin(String phone, String code) {
        // Logs in with an SMS code. uLgtype is sent as 2 here, while bindPhone sends 6 to the same
        // login call.
        mRootView.showLoading();
        mModel.login(new GetParamsUtill().add("uMobile", phone)
                .add("uCode", code)
                .add("uLgtype", "2").getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<LoginDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<LoginDataBean> res) {
                        mRootView.hideLoading();
                        // errorNum stays 0 when the response has no data.
                        int errorNum = 0;
                        if (res != null && res.data != null) {
                            errorNum = res.data.failNum;
                        }
                        if (!checkMsgCodeIsRight(res.code, errorNum, phone, res.msg)) {
                            return;
                        }
                        // Unlike registerOrLogin, this path saves the user and calls
                        // toBackPwdActivity without posting the login event or closing the login
                        // activities. The analytics sign-in and the temporary login are recorded
                        // only when data is present.
                        saveUserData(res.data);
                        mRootView.toBackPwdActivity();
                        if (res.data != null) {
                            PribenixAgent.monitorUmeng().onProfileSignIn(res.data.uId);
                            LoginUtil.saveTemporaryLogin(res.data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtil.showToast(mContext,mContext.getString(R.string.login_network_error));
                    }
                });
    }


    /**
     * 忘记密码-填写验证码
     *
     * @param code
     * @param phone
     */
    public void verificationCode(String phone, String code) {
        mRootView.showLoading();
        // Checks the code during the password reset. A correct code only calls toBackPwdActivity:
        // no user data is saved and no login event is posted.
        mModel.verificationCode(new GetParamsUtill().add("code", code).add("mobile", phone).getParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).retryWhen(new RetryWithDelay(2, 2)).subscribe(new ErrorHandleSubscriber<BaseDataBean<VerificationCodeBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseDataBean<VerificationCodeBean> bean) {
                mRootView.hideLoading();
                int errorNum = 0;
                if (bean.data != null) {
                    errorNum = bean.data.failNum;
                }

                if (!checkMsgCodeIsRight(bean.code, errorNum, phone, bean.msg)) {
                    return;
                }
                mRootView.toBackPwdActivity();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
                LogUtils.d("=====", "发送失败");
                ToastUtil.showToast(mContext,mContext.getString(R.string.login_network_error));
            }
        });
    }

    /**
     * Returns true only for code 0. For 300000408 it clears the entered code and shows the
     * img_code_error string instead of the server text. Any other non-zero code shows tip. For
     * example, code 300000408 returns false and empties the code field, while code 0 returns true
     * with no toast.
     */
    private boolean checkMsgCodeIsRight(int code, int failNum, String phone, String tip) {
        if (code == 300000408) {
            // wrong message code
            mRootView.clearMsgCode();
            ToastUtil.showToast(mContext, R.string.img_code_error);
            return false;
        } else if (code != 0) {
            ToastUtil.showToast(mContext, tip);
            return false;
        }
        return true;
    }

    /**
     * @param phone
     * @param code
     */
    public void bindPhone(String phone, String code, String openId, String nickname, String headImgUrl, String type, String wbId) {
        // Binds the phone to a third-party identity through the login call, with uLgtype 6. A null
        // nickname, head image or wbId is sent as an empty string. The type is turned into a
        // string by concatenation, so a null type goes out as the text null.
        mRootView.showLoading();
        mModel.login(new GetParamsUtill().add("uCode", code)
                .add("uMobile", phone)
                .add("uIdentity", openId)
                .add("uNickname", nickname == null ? "" : nickname)
                .add("uImage", headImgUrl == null ? "" : headImgUrl)
                .add("uLgtype", "6")
                .add("uType", "" + type)
                .add("uWbId", wbId != null ? wbId : "").getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<LoginDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<LoginDataBean> res) {
                        mRootView.hideLoading();
                        // This check comes before the general non-zero branch, so a wrong code
                        // clears the field and shows the fixed string rather than the server
                        // message, the same way checkMsgCodeIsRight handles it.
                        if (res.code == 300000408) {
                            mRootView.clearMsgCode();
                            ToastUtil.showToast(mContext, R.string.img_code_error);
                            return;
                        }

                        if (res.code != 0) {
                            // the phone number is already in use
                            if (res.code == 300000453 || res.code == 300000223) {
                                mRootView.showPhoneIsUseDialog(res);
                            } else {
                                ToastUtil.showToast(mContext, res.msg);
                            }
                            return;
                        }
                        // A success without a mobile number in the data is dropped without a
                        // message: loading is already hidden, nothing is saved and the screen
                        // stays open.
                        if (res.data == null || TextUtils.isEmpty(res.data.uMobile)) {
                            return;
                        }
                        registerOrLogin(res.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtil.showToast(mContext,mContext.getString(R.string.login_network_error));
                    }
                });
    }

    /**
     * The one place where login data is stored, through LoginUtil.whenLoginSuccess. Both
     * registerOrLogin and verificationCodeLogin use it.
     */
    private void saveUserData(LoginDataBean loginDataBean) {
        LoginUtil.whenLoginSuccess(mContext, loginDataBean);
    }

    /**
     * 登录或者注册
     */
    public void registerOrLogin(LoginDataBean loginBean) {
        // Does nothing unless the bean has a non-empty uId. The steps run in this order: record
        // the sign-in, save the user, go to the main screen only when Nav.loginFromWhere is 1,
        // post MessageEvent 13001, and close the login activities last.
        if (loginBean != null && !TextUtils.isEmpty(loginBean.uId)) {
            PribenixAgent.monitorUmeng().onProfileSignIn(loginBean.uId);
            saveUserData(loginBean);
            if (Nav.loginFromWhere == 1) {
                mRootView.toMainActivity();
            }
            EventBus.getDefault().post(new MessageEvent(13001, "", ""));
            finishAllLoginActivity();
        }
    }

    /**
     * Closes the five login-flow activities by class, VerificationCodeNewActivity among them, so
     * the current screen is finished too. It depends on mAppManager, which onDestroy sets to null.
     */
    private void finishAllLoginActivity() {

        mAppManager.killActivity(LoginActivity.class);
        mAppManager.killActivity(BackPwdActivity.class);
        mAppManager.killActivity(VerificationCodeActivity.class);
        mAppManager.killActivity(VerificationCodeNewActivity.class);
        mAppManager.killActivity(RegisterBindPhoneActivity.class);
    }

}

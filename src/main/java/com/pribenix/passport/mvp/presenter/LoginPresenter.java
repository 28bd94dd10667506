/*
 * Drives the login screen. Each public method builds a parameter map, runs one model request on an
 * IO thread and sends the response back to the view on the main thread. Every request is bound to
 * the view's lifecycle and retried before its error handler runs. The response code decides what
 * the view is told: 0 is success, some fixed codes open dialogs or the bind-phone flow, and any
 * other code shows the server's message as a toast. Two values persist across calls: the
 * wrong-password counter, and the sid set through trasnSid, which the third-party login copies
 * onto its result.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.bean.VersionBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.utils.VersionUtil;
import com.pribenix.passport.R;
import com.pribenix.passport.bean.SendCodeBean;
import com.pribenix.passport.mvp.contract.LoginContract;
import com.pribenix.passport.utils.CountDownUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Counts wrong-password responses in loginPwd. It starts at 1 so that the first failure takes
     * the toast branch. It lives as long as the presenter, so the count spans every password
     * attempt made through this instance.
     */
    private int failNum = 1;
    /**
     * Set only by trasnSid and read when a third-party login succeeds. It is null until trasnSid
     * runs, so trasnSid must be called before that response arrives for the sid to be carried
     * over.
     */
    private String mSid;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so the presenter keeps no references to the injected
        // objects once the view is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }



    public void checkVersion(){
        // Sends the platform, the installed version code, the package name and the channel. The
        // channel is appended to an empty string, which turns it into text whatever its type.
        Map<String, String> params = new GetParamsUtill().add("platform", "1")
                .add("version", String.valueOf(BaseSystemUtils.getVersionCode(mContext)))
                .add("appId", BaseSystemUtils.getPackageName())
                .add("channel", BaseSystemUtils.getChannel() + "")
                .getParams();
        mModel.checkVersion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<VersionBean>>(mErrorHandler){
                    @Override
                    public void onNext(BaseDataBean<VersionBean> bean) {
                        // A non-zero code or a missing payload ends silently, with no dialog.
                        if(bean.code == 0) {
                            if (bean.data == null) {
                                return;
                            }
                            // Set before the comparison, so the flag is set even when the
                            // installed build is already current.
                            VersionUtil.check = true;
                            // Example: installed version code 12 against latestVersion 15 shows
                            // the dialog, while 15 against 15 does not.
                            if (BaseSystemUtils.getVersionCode(mContext) < bean.data.latestVersion) {
                                mRootView.showVersionDialog(bean.data);
                            }
                        }

                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.d("=====","发送失败");
                    }
                });
    }

    /**
     * Requests an SMS code for the number. The loading indicator shown here is hidden on every
     * path, in both onNext and onError.
     */
    public void sendCode(String mobile){
        mRootView.showLoading();
        Map<String, String> params = new GetParamsUtill()
                .add("mobile",mobile)
                .getParams();
        mModel.sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<SendCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<SendCodeBean> bean) {
                        mRootView.hideLoading();
                        // Code 0 moves on to the code-entry step with the response, 300000454 asks
                        // for an image code first, and any other code shows the server's message.
                        if (bean.code==0){
                            mRootView.toVerificationCode(bean);
                        }else if(300000454==bean.code){
                            mRootView.showImgCodeDialog();
                        }else {
                            ToastUtil.showToast(mContext, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        LogUtils.d("=====","发送失败");
                        // Shown once the retries are used up, after the base error handler has
                        // received the failure.
                        ToastUtil.showToast(mContext, mContext.getString(R.string.login_network_error));
                    }
                });
    }

    /**
     * Uses the same request and the same code handling as sendCode. Only the success callback
     * differs: toVerificationCodeNew instead of toVerificationCode.
     */
    public void sendCodeNew(String mobile){
        mRootView.showLoading();
        Map<String, String> params = new GetParamsUtill()
                .add("mobile",mobile)
                .getParams();
        mModel.sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<SendCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<SendCodeBean> bean) {
                        mRootView.hideLoading();
                        if (bean.code==0){
                            mRootView.toVerificationCodeNew(bean);
                        }else if(300000454==bean.code){
                            mRootView.showImgCodeDialog();
                        }else {
                            ToastUtil.showToast(mContext, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        LogUtils.d("=====","发送失败");
                        ToastUtil.showToast(mContext, mContext.getString(R.string.login_network_error));
                    }
                });
    }

    /**
     * Stores the sid that the third-party login later writes onto its LoginDataBean.
     */
    public void trasnSid(String mSid){
        this.mSid = mSid;
    }

    /**
     * Logs in with the phone number and SMS code through messageLogin rather than the password
     * endpoint.
     */
    public void login(String mobile,String msgCode,String imgCode){
        mRootView.showLoading();
        Map<String, String> params = new GetParamsUtill()
                .add("mobile",mobile)
                .add("code",msgCode)
                .getParams();
        mModel.messageLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<LoginDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<LoginDataBean> bean) {
                        mRootView.hideLoading();
                        if (bean.code==0){
                            mRootView.registerOrLogin(bean.data);
                            // Stops the shared SMS resend countdown once login succeeds. The null
                            // check covers the case where the timer was never created.
                            if (CountDownUtil.instance().countDownTimer!=null) {
                                CountDownUtil.instance().countDownTimer.cancel();
                            }
                            pribenixAgentPoint(bean.data,"1");
                        }else if(bean.code==300000203){
                            mRootView.showTooMuchDialog();
                        }else {
                            ToastUtil.showToast(mContext, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtil.showToast(mContext, mContext.getString(R.string.login_network_error));
                    }
                });
    }

    /**
     * Password login. A code of -1 is treated as a wrong password and escalates the view's
     * reaction through failNum, while 0 logs the user in.
     */
    public void loginPwd(String mobile,String pwd){
        mRootView.showLoading();
        Map<String, String> params = new GetParamsUtill()
                .add("mobile",mobile)
                .add("password",pwd)
                .getParams();
        mModel.login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<LoginDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<LoginDataBean> bean) {
                        mRootView.hideLoading();
                        if (bean.code == -1){
                            LoginDataBean data = bean.data;
                            mRootView.showMistake();
                            // escalate the reaction with each wrong password
                            if (failNum==1){
                                ToastUtil.showToast(mContext,R.string.pwd_error_toast);
                            }else if (failNum<7){
                                mRootView.showBackPwdDialog();
                            }else if (failNum >=7){
                                mRootView.showTooMuchDialog();
                            }
                            // Incremented after the branch is chosen. The first failure sees 1,
                            // the second sees 2, and the seventh is the first to reach the >= 7
                            // branch.
                            failNum++;
                        }else if(bean.code == 0){
                            mRootView.registerOrLogin(bean.data);
                            pribenixAgentPoint(bean.data,"1");
                        } else if(bean.code == 300000203){
                            mRootView.showTooMuchDialog();
                        }else {
                            ToastUtil.showToast(mContext,bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This handler does not call super.onError, so the injected error handler
                        // does not receive this failure. Only the loading indicator and the toast
                        // react.
                        mRootView.hideLoading();
                        ToastUtil.showToast(mContext, mContext.getString(R.string.login_network_error));
                    }
                });
    }

    private boolean checkMsgCodeIsRight(int code, int imgErrorCount, String imgUrl, String msg) {
        if(code == 300000408){
            mRootView.clearMsgCode();
            ToastUtil.showToast(mContext,R.string.img_code_error);
            return false;
        }
        else if(code == 0){
            return true;
        }else{
            ToastUtil.showToast(mContext,msg);
            return false;
        }
    }


    /**
     * Third-party login. type and identify are always sent, while nickname, image and wbId are
     * added only when non-empty, so blank values never appear as keys. thirdType is used only in
     * the report sent back through the view.
     */
    public void login(final String type, final String identify, String name, String image, String wbId, final String thirdType){
        mRootView.showLoading();
        GetParamsUtill getParamsUtill = new GetParamsUtill();
        if (!TextUtils.isEmpty(name)){
            getParamsUtill.add("uNickname", name);
        }
        if (!TextUtils.isEmpty(image)){
            getParamsUtill.add("uImage",image);
        }
        if (!TextUtils.isEmpty(wbId)){
            getParamsUtill.add("uWbId",wbId);
        }
        Map<String, String> params = getParamsUtill
                .add("uLgtype", type)
                .add("uIdentity", identify)
                .getParams();
        mModel.login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<LoginDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<LoginDataBean> bean) {
                        mRootView.hideLoading();
                        // A null response is ignored, after the loading indicator has been hidden.
                        if(bean == null){
                            return;
                        }
                        if (bean.code==0){
                            if (bean.data != null) {
                                // The view receives the login data with the stored sid already
                                // attached.
                                bean.data.sid = mSid;
                            }
                            pribenixAgentPoint(bean.data,type);
                            mRootView.registerOrLogin(bean.data);
                        }else if(300000201 == bean.code){
                            gotoBindPhone(bean);

                            // Every outcome except success is reported with the event name, path,
                            // third-party type, identity, response code and message.
                            mRootView.authSuccessUploadThirdPointData("apm.auth_login",
                                    "/user/login" ,thirdType,
                                    identify, bean.code + "",
                                    bean.msg);
                        }else if(300000202 == bean.code){
                            gotoBindPhone(bean);

                            mRootView.authSuccessUploadThirdPointData("apm.auth_login",
                                    "/user/login" ,thirdType,
                                    identify, bean.code + "",
                                    bean.msg);
                        }else {
                            ToastUtil.showToast(mContext,bean.msg);
                            mRootView.authSuccessUploadThirdPointData("apm.auth_login",
                                    "/user/login" ,thirdType,
                                    identify, bean.code + "",
                                    bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtil.showToast(mContext, mContext.getString(R.string.login_network_error));

                        // With no response, the code field is sent empty and the exception message
                        // takes the place of the server message.
                        mRootView.authSuccessUploadThirdPointData("apm.auth_login",
                                "/user/login" ,thirdType,
                                identify, "",
                                t.getMessage());
                    }
                });
    }

    /**
     * Persists the partial login so the bind-phone step can continue it. The whole LoginDataBean
     * is saved under user_bind, then the uid and token are saved as strings, and only then does
     * the bind-phone screen open. An IOException while saving the object is ignored, and the
     * remaining steps still run.
     */
    private void gotoBindPhone(BaseDataBean<LoginDataBean> bean) {
        try {
            BaseSharePreferenceUtill.saveObjectToLocal(mContext,bean.data,"user_bind");
        } catch (IOException e) {
        }
        LogUtils.i("存放的临时UID:" + bean.data.uId);
        BaseSharePreferenceUtill.saveStringData(mContext,"uid_bind",bean.data.uId);
        // The token goes under the shared LoginUtil.TOKEN key, not a bind-specific one.
        BaseSharePreferenceUtill.saveStringData(mContext, LoginUtil.TOKEN,bean.data.uToken);
        mRootView.toRegisterBindPhone();
    }

    private void pribenixAgentPoint(LoginDataBean data,String type) {

    }

}

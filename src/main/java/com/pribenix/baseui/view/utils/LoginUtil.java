/*
 * Keeps the signed-in user's session in shared preferences (uid, token, refresh token, profile
 * fields and a serialized UserInfoBean), and also offers password and phone checks plus
 * login-button styling helpers. init must run before the methods that read or write through
 * appContext, or they get a null context. whenLoginSuccess writes the whole session and
 * clearLoginData blanks it, so haveUser turns false afterwards. When a token expires, updateToken
 * tries the stored refresh token; if that fails, it falls back to tokenError, which clears the
 * session and opens a login screen. A few methods use the passed context or AppGlobal.mApp instead
 * of appContext.
 */
package com.pribenix.baseui.view.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.bean.UpdateDataBean;
import com.jess.arms.mvp.IView;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.APMUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.baseplayer.task.UploadPubTask;
import com.pribenix.baseui.R;
import com.pribenix.baseui.core.BaseUiApi;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.module_passport.bean.UserInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginUtil {

    public static String REFRESH_TOKEN = "refresh_token";
    public static String UID = "uid_new";
    public static String TOKEN = "token_new";
    public static String USER = "user_new";
    /**
     * Set to true by whenLoginSuccess and back to false by clearLoginData.
     */
    private static final AtomicBoolean isTokenError = new AtomicBoolean(false);
    public static String PHONENUM = "phone_num";
    public static String LOGINMODE = "login_mode";
    public static String U_MOBILE = "u_mobile";
    public static String U_IMAGE = "u_image";
    public static String U_NICKNAME = "u_nickname";
    /**
     * Stored once by init and shared by every static method that does not take its own context.
     */
    private static Context appContext;
    /**
     * Holds a login result in memory only; nothing here persists it, and clearLoginData does not
     * reset it.
     */
    public static LoginDataBean temporaryLogin;

    public static void init(Context context) {
        appContext = context;
    }

    /**
     * 判断是否有用户登录了
     *
     * @return
     */
    public static boolean haveUser() {
        // Both values must be non-empty; clearLoginData writes "" rather than removing keys, so a
        // cleared session reads as no user.
        String uId = BaseSharePreferenceUtill.getStringData(appContext, UID, "");
        String token = BaseSharePreferenceUtill.getStringData(appContext, TOKEN, "");
        return !TextUtils.isEmpty(uId) && !TextUtils.isEmpty(token);
    }

    public static String getUserId() {
        String uId = BaseSharePreferenceUtill.getStringData(appContext, UID, "");
        return uId;
    }

    public static String getUserToken() {
        String token = BaseSharePreferenceUtill.getStringData(appContext, TOKEN, "");
        return token;
    }

    public static void setPhoneNum(String phone) {
        BaseSharePreferenceUtill.saveStringData(appContext, PHONENUM, phone);
    }

    public static String getPhoneNum() {
        return BaseSharePreferenceUtill.getStringData(appContext, PHONENUM, "");
    }

    public static void setLoginMode(boolean open) {
        BaseSharePreferenceUtill.saveBooleanData(appContext, LOGINMODE, open);
    }

    public static boolean getLoginMode() {
        // Defaults to true when the key has never been written.
        return BaseSharePreferenceUtill.getBooleanData(appContext, LOGINMODE, true);
    }

    public static void loginOut(Context context) {
        GetParamsUtill paramsUtill = new GetParamsUtill();
        // The context is cast to IView for lifecycle binding, so a context that is not an IView
        // throws ClassCastException. The server reply is ignored in onNext, and errors only go to
        // the shared error handler.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(BaseUiApi.class)
                .loginOut(paramsUtill.getParams()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) context))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(BaseDataBean baseBean) {
                    }
                });
        // Runs right after subscribing, without waiting for the logout request, so local data is
        // cleared even if the request fails.
        clearLoginData(context);
    }

    public static void clearLoginData(Context context) {
        try {
            // Overwrites each key with "" or false instead of deleting it; readers here default to
            // "" so the result is the same as absent.
            BaseSharePreferenceUtill.saveStringData(context, UID, "");
            BaseSharePreferenceUtill.saveStringData(context, TOKEN, "");
            BaseSharePreferenceUtill.saveStringData(context, U_MOBILE, "");
            BaseSharePreferenceUtill.saveStringData(context, U_IMAGE, "");
            BaseSharePreferenceUtill.saveStringData(context, U_NICKNAME, "");
            BaseSharePreferenceUtill.saveBooleanData(context, "receive_ticket", false);
            BaseSharePreferenceUtill.saveBooleanData(context, "receive_coupon", false);
            BaseSharePreferenceUtill.saveBooleanData(context, "receive_notify", false);
            BaseSharePreferenceUtill.saveBooleanData(context, "receive_friend", false);
            BaseSharePreferenceUtill.saveBooleanData(context, "receive_invite", false);
            BaseSharePreferenceUtill.saveStringData(context, REFRESH_TOKEN, "");
            // Posted after the keys are blank, so subscribers that re-read preferences already see
            // the cleared state.
            EventBus.getDefault().post(new MessageEvent(105, null, null));
            isTokenError.set(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户
     *
     * @return
     */
    public static UserInfoBean getUser() {
        try {
            // Returns null when nothing is stored or deserialization fails, so callers must handle
            // null.
            UserInfoBean userInfoBean = (UserInfoBean) BaseSharePreferenceUtill.getObjectFromLocal(appContext, USER);
            return userInfoBean;
        } catch (Exception e) {
            LogUtils.e("read user info fail", e);
            return null;
        }
    }

    /**
     * 保存用户记录
     *
     * @param user
     * @return
     */
    public static boolean saveUser(UserInfoBean user) {
        try {
            // Returns false instead of throwing when serialization fails.
            BaseSharePreferenceUtill.saveObjectToLocal(appContext, user, USER);
            return true;
        } catch (Exception e) {
            LogUtils.e("save user info fail", e);
            return false;
        }
    }


    /**
     * 是否需要跳转引导选择页面
     *
     * @return
     */
    public static boolean isNeedGuide() {
        // 1.获取当前保存的登录用户信息
        UserInfoBean user = getUser();
        // 2.登录用户身份字段expand解析,若登录参数中没有movieId或者role参数,则需要跳转到用户引导身份选择页面
        if (user != null) {
            // Order of checks: no saved user gives false, a positive movieId or role on the bean
            // gives false, then expand must be JSON with a positive role or movieId. For example,
            // expand {"role":0,"movieId":3} gives false, and an empty or unparsable expand gives
            // true.
            JSONObject jsonObject = null;
            try {
                if (user.movieId > 0 || user.role > 0) {
                    return false;
                }
                if (TextUtils.isEmpty(user.expand)) {
                    return true;
                }
                jsonObject = new JSONObject(user.expand);
                if (jsonObject.optInt("role") > 0) {
                    return false;
                }
                if (jsonObject.optInt("movieId") > 0) {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return true;
            }
            return true;
        }
        return false;
    }


    public static void setTvState(TextView tv_submit, boolean enabled) {
        // Null-tolerant; setTvStateNew and setTvStateColor below have no such check.
        if (tv_submit == null) {
            return;
        }
        if (enabled) {
            tv_submit.setBackgroundResource(R.drawable.iv_login_true);
        } else {
            tv_submit.setBackgroundResource(R.drawable.iv_login_false);
        }
        tv_submit.setEnabled(enabled);
    }

    public static void setTvStateNew(TextView tv_submit, boolean enabled) {
        // Changes background and text colour together, and setEnabled follows so the look matches
        // clickability.
        if (enabled) {
            tv_submit.setBackgroundResource(R.drawable.bg_login_submit);
            tv_submit.setTextColor(Color.parseColor("#594B34"));
        } else {
            tv_submit.setBackgroundResource(R.drawable.bg_login_submit_unclick);
            tv_submit.setTextColor(Color.parseColor("#666666"));
        }
        tv_submit.setEnabled(enabled);
    }
    public static void setTvStateColor(TextView tv_submit, boolean enabled) {
        if (enabled) {
            tv_submit.setTextColor(Color.parseColor("#EFCC78"));
        } else {
            tv_submit.setTextColor(Color.parseColor("#D8D8D8"));
        }
        tv_submit.setEnabled(enabled);
    }

    public static boolean isPwdOk(String pwd) {
        // Checks length only, 8 to 16 characters inclusive: "abc12345" (8) passes, "abc1234" (7)
        // and 17-character strings fail.
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }
        if (pwd.length() < 8) {
            return false;
        }
        if (pwd.length() > 16) {
            return false;
        }
        return true;
    }

    public static boolean isPwdOk2(String pwd) {
        // Needs at least one ASCII lowercase letter, one uppercase letter and one digit, with no
        // length check. "Abcdefg1" passes and "abcdefg1" fails on the uppercase test. A null pwd
        // throws NullPointerException.
        if (!pwd.contains("a") && !pwd.contains("b") && !pwd.contains("c")
                && !pwd.contains("d") && !pwd.contains("e") && !pwd.contains("f")
                && !pwd.contains("g") && !pwd.contains("h") && !pwd.contains("i")
                && !pwd.contains("j") && !pwd.contains("k") && !pwd.contains("m")
                && !pwd.contains("l") && !pwd.contains("n") && !pwd.contains("o")
                && !pwd.contains("p") && !pwd.contains("q") && !pwd.contains("r")
                && !pwd.contains("s") && !pwd.contains("t") && !pwd.contains("u")
                && !pwd.contains("v") && !pwd.contains("w") && !pwd.contains("x")
                && !pwd.contains("y") && !pwd.contains("z")) {
            return false;
        }

        if (!pwd.contains("A") && !pwd.contains("B") && !pwd.contains("C")
                && !pwd.contains("D") && !pwd.contains("E") && !pwd.contains("F")
                && !pwd.contains("G") && !pwd.contains("H") && !pwd.contains("I")
                && !pwd.contains("J") && !pwd.contains("K") && !pwd.contains("M")
                && !pwd.contains("L") && !pwd.contains("N") && !pwd.contains("O")
                && !pwd.contains("P") && !pwd.contains("Q") && !pwd.contains("R")
                && !pwd.contains("S") && !pwd.contains("T") && !pwd.contains("U")
                && !pwd.contains("V") && !pwd.contains("W") && !pwd.contains("X")
                && !pwd.contains("Y") && !pwd.contains("Z")) {
            return false;
        }
        if (pwd.contains("0") || pwd.contains("1") || pwd.contains("2")
                || pwd.contains("3") || pwd.contains("4") || pwd.contains("5")
                || pwd.contains("6") || pwd.contains("7") || pwd.contains("8")
                || pwd.contains("9")) {
            return true;
        }

        return false;
    }

    /**
     * ((?=.*[a-zA-Z])(?=.*\d)|(?=[a-zA-Z])(?=.*[~!@#$%^&*()_+`\-={}:";'<>?,.\/])|(?=.*\d)(?=.*[~!@#$%^&*()_+`\-={}:";'<>?,.\/]))[a-zA-Z\d~!@#$%^&*()_+`\-={}:";'<>?,.\/]{8,16}
     *
     * @param pwd
     * @return
     */
    public static boolean isPwdOkNew(String pwd) {
        // matches() requires the whole string to be 8 to 16 characters from the listed set, and
        // the lookahead group requires one of the character-class pairs. "123456dd" is 8
        // characters with a letter and a digit, so the first pair holds and it matches.
        String regex = "((?=.*[a-zA-Z])(?=.*\\d)|(?=[a-zA-Z])(?=.*[~!@#$%^&*()_+`\\-={}:\";'<>?,.\\/])|(?=.*\\d)(?=.*[~!@#$%^&*()_+`\\-={}:\";'<>?,.\\/]))[a-zA-Z\\d~!@#$%^&*()_+`\\-={}:\";'<>?,.\\/]{8,16}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(pwd);
        boolean b = matcher.matches();
        return b;
    }

    public static void main(String[] args) {
        // Runs the new password rule on a sample value and prints the result.
        boolean b = isPwdOkNew("123456dd");
        System.out.println("d=" + b);
    }

    public static boolean isPhoneOk(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        } else {
            // Accepts only strings that start with "1" and are exactly 13 characters long.
            // "13800000000" (11 characters) is rejected, so the caller's format decides what
            // passes.
            if (!phoneNum.startsWith("1")) {
                return false;
            }
            if (phoneNum.length() == 13) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static void saveSharePreferenceToken(String token) {
        // Writes through AppGlobal.mApp rather than appContext, and only the access token; refresh
        // token and uid are untouched.
        BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp, TOKEN, token);
    }


    public static void saveTemporaryLogin(LoginDataBean loginDataBean) {
        temporaryLogin = loginDataBean;
    }

    public static void clearTemporaryLogin() {
        temporaryLogin = null;
    }

    public static boolean hasTemporaryLogin() {
        return temporaryLogin != null;
    }

    public static String getUserMobile() {
        return BaseSharePreferenceUtill.getStringData(appContext, U_MOBILE, "");
    }

    public static String getUserImage() {
        return BaseSharePreferenceUtill.getStringData(appContext, U_IMAGE, "");
    }

    public static String getUserNickName() {
        return BaseSharePreferenceUtill.getStringData(appContext, U_NICKNAME, "");
    }

    public static void whenLoginSuccess(Context context, LoginDataBean loginBean) {
        // A null bean returns before the finally block, so no upload task or event is fired in
        // that case.
        if (loginBean == null) {
            return;
        }
        try {
            BaseSharePreferenceUtill.saveStringData(appContext, UID, loginBean.uId);
            BaseSharePreferenceUtill.saveStringData(appContext, TOKEN, loginBean.uToken);

            // The refresh token is written through the caller's context while the other keys use
            // appContext.
            BaseSharePreferenceUtill.saveStringData(context, REFRESH_TOKEN, loginBean.refreshToken);

            BaseSharePreferenceUtill.saveStringData(appContext, U_MOBILE, loginBean.uMobile);
            BaseSharePreferenceUtill.saveStringData(appContext, U_IMAGE, loginBean.uImage);
            BaseSharePreferenceUtill.saveStringData(appContext, U_NICKNAME, loginBean.uNickname);

            //将用户账号信息缓存
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setuId(loginBean.uId);
            userInfoBean.setUserMobile(loginBean.uMobile);
            userInfoBean.setUserImage(loginBean.uImage);
            userInfoBean.setUserName(loginBean.uNickname);
            userInfoBean.setuToken(loginBean.uToken);
            userInfoBean.setExpand(loginBean.expand);
            userInfoBean.setOrgName(loginBean.orgName);
            //根据identifyList设置用户身份
            if (loginBean.identifyList != null && loginBean.identifyList.size() > 0) {
                for (LoginDataBean.IdentifyListBean identifyBean : loginBean.identifyList) {
                    if (identifyBean.idType == 1) {
                        userInfoBean.setIdType(identifyBean.idType);
                        break;
                    } else {
                        userInfoBean.setIdType(0);
                    }
                }
            }

            // This serialized bean is what getUser and isNeedGuide later read.
            BaseSharePreferenceUtill.saveObjectToLocal(context, userInfoBean, USER);
            isTokenError.set(true);
            LogUtils.i("save user info success");
            //SA登录逻辑
            PribenixAgent.montiorSensors().login(loginBean.uId);
            Map<String, Object> profileMap = new HashMap<>();
            profileMap.put("phone", loginBean.uMobile);
            profileMap.put("nickname", loginBean.uNickname);
            PribenixAgent.montiorSensors().profileSet(profileMap);
        } catch (Exception e) {
            LogUtils.e("save user info fail", e);
        } finally {
            // Runs even when saving failed. The event is sticky, so subscribers that register
            // later still receive this uid and sid.
            UploadPubTask.startWork(context, true);
            EventBus.getDefault().postSticky(new MessageEvent(104, loginBean.uId, loginBean.sid));
        }
    }

    /**
     * token过期
     */
    public static void tokenError(Context context, boolean taskLook) {
        if (context == null) {
            return;
        }
        // Clearing and navigation happen only when a session exists, so repeated calls after the
        // first do not reopen the login screen.
        if (haveUser()) {
            clearLoginData(context);
            // Chooses the phone-auth screen or the regular login screen, both started with origin
            // value 2.
            if (CommentUtils.isOpenPhoneAuth(context)) {
                ARouter.getInstance().build("/passport/PhoneAuthActivity").withInt("fromWhere", 2).navigation(context);
            } else {
                Nav.toLogin(context, 2);
            }
        }
        EventBus eventBus = EventBus.getDefault();
        // Posted whether or not a session existed.
        eventBus.post(new MessageEvent(117, null, null));

    }

    public static void tokenError(Context context, boolean taskLook, int code) {
        // Logs the error code to APM before the shared handling runs.
        APMUtils.trackAPMBizLog("apm.invalid", "tokenError:" + code);
        tokenError(context, taskLook);
    }

    public static void isOpenPush(boolean open) {
        // Saves the choice before switching the push service, so the stored flag reflects the
        // request even if the push call fails.
        BaseSharePreferenceUtill.saveBooleanData(appContext, "IS_ALLOW_NOTIFY", open);
        if (open) {
            PushManager.getInstance().turnOnPush(appContext);
        } else {
            PushManager.getInstance().turnOffPush(appContext);
        }
    }

    /**
     * Prevents overlapping refreshes. It is set when a refresh starts and cleared by a 20-second
     * timer, by onError, by a missing refresh token or by an exception. A successful onNext does
     * not clear it, so for example a second call 5 seconds after a success is silently skipped.
     */
    public static boolean updateToken = false;

    public static void updateToken(Context mContext, IRefreshTokenCallback refreshTokenCallback) {
        try {
            if (haveUser() && !updateToken) {
                updateToken = true;
                final Timer timer = new Timer();
                // Without a refresh token there is nothing to send, so the guard is released at
                // once and no timer is scheduled.
                String uToken = BaseSharePreferenceUtill.getStringData(mContext, REFRESH_TOKEN, "");
                if (TextUtils.isEmpty(uToken)) {
                    updateToken = false;
                    return;
                }
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // 一段时间后，重置updateToken
                        updateToken = false;
                    }
                }, 20 * 1000);
                // No schedulers are set, so onNext and onError run on whatever thread the service
                // emits on; callbacks must not assume the main thread.
                ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager().obtainRetrofitService(BaseUiApi.class).updateToken(new GetParamsUtill().add("refreshToken", uToken).getParams()).subscribe(new ErrorHandleSubscriber<BaseDataBean<UpdateDataBean>>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean<UpdateDataBean> baseBean) {
                        LogUtils.i("updateToken", "success");
                        // A reply without a token is treated like a failure: the session is
                        // dropped and the callback receives "", so callers should treat "" as "not
                        // refreshed".
                        if (baseBean.data != null && baseBean.data.token != null) {
                            // 保存token
                            BaseSharePreferenceUtill.saveStringData(mContext, LoginUtil.TOKEN, baseBean.data.token);
                            if (refreshTokenCallback != null) {
                                refreshTokenCallback.updateTokenSuccess(baseBean.data.token);
                            }
                        } else {
                            // token返回为空时退出登录，清空token
                            LoginUtil.tokenError(mContext, true);
                            if (refreshTokenCallback != null) {
                                refreshTokenCallback.updateTokenSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The parent handler reports the error first, then the guard is released
                        // and the session cleared.
                        super.onError(throwable);
                        LogUtils.i("updateToken", "onError--->" + throwable.getMessage());
                        updateToken = false;
                        // 刷新失败时退出登录，清空token
                        LoginUtil.tokenError(mContext, true);
                        if (refreshTokenCallback != null) {
                            refreshTokenCallback.updateTokenSuccess("");
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("updateToken", "exception--->" + e.getMessage());
            // Only exceptions thrown while starting the request land here; request failures go to
            // onError.
            updateToken = false;
        }
    }

    /**
     * Receives the new token on success, and "" whenever the refresh ended in logout.
     */
    public interface IRefreshTokenCallback {
        void updateTokenSuccess(String token);
    }

}

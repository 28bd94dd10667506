/*
 * Declares the two sides of the login flow as nested interfaces. Model implementations turn a
 * string-to-string parameter map into an RxJava Observable of a BaseDataBean-wrapped result. View
 * lists the callbacks a caller can invoke once those results arrive, such as clearing the message
 * code, opening dialogs or moving to another screen.
 */
package com.pribenix.passport.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.bean.VersionBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.passport.bean.SendCodeBean;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {

    interface Model extends IModel {

        Observable<BaseDataBean<SendCodeBean>> sendCode(Map<String, String> map);

        /**
         * The parameter map is named params here and map elsewhere, but it is used the same way:
         * it is the request's only input.
         */
        Observable<BaseDataBean<VersionBean>> checkVersion(Map<String,String>params);

        Observable<BaseDataBean<LoginDataBean>> login(Map<String, String> map);

        Observable<BaseDataBean<LoginDataBean>> messageLogin(Map<String, String> map);

    }

    interface View extends IView {

        void clearMsgCode();

        void showBackPwdDialog();

        void toRegisterBindPhone();

        void showImgCodeDialog();

        void showTooMuchDialog();

        void showMistake();

        void toVerificationCode(BaseDataBean<SendCodeBean> response);

        void showVersionDialog(VersionBean versionBean);

        void registerOrLogin(LoginDataBean loginDataBean);


        void toMainActivity();

        /**
         * All six arguments are plain Strings, so a call that passes them in a different order
         * still compiles; callers must keep the declared order.
         */
        void authSuccessUploadThirdPointData(String type, String nickname, String headimgurl, String accessToken, String unionid, String openid);

        void toVerificationCodeNew(BaseDataBean<SendCodeBean> response);
    }
}

/*
 * Declares the model and view for a verification-code screen. The Model sends code, login,
 * retriecePassword and code-check requests built from string maps, each returned as an Observable
 * of a BaseDataBean result. The View exposes the navigation and dialog callbacks a caller can
 * trigger.
 */
package com.pribenix.passport.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.passport.bean.SendCodeBean;
import com.pribenix.passport.bean.VerificationCodeBean;

import io.reactivex.Observable;

import java.util.Map;

public interface VerificationCodeNewContract {

    interface Model extends IModel {

        Observable<BaseDataBean<SendCodeBean>> sendCode(Map<String, String> map);

        Observable<BaseDataBean<LoginDataBean>> login(Map<String, String> map);

        Observable<BaseDataBean<LoginDataBean>> retriecePassword(Map<String, String> map);

        Observable<BaseDataBean<VerificationCodeBean>> verificationCode(Map<String, String> map);
    }

    interface View extends IView {

        void clearMsgCode();

        void showImgCodeDialog();

        void toMainActivity();

        /**
         * Receives the whole wrapped login response rather than an unwrapped LoginDataBean.
         */
        void showPhoneIsUseDialog(BaseDataBean<LoginDataBean> loginDataB);

        void toBackPwdActivity();

        void toVerificationCodeNew(BaseDataBean<SendCodeBean> response);
    }
}

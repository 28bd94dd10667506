package com.pribenix.passport.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.passport.bean.SendCodeBean;
import com.pribenix.passport.bean.VerificationCodeBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Contract for the SMS code page (register, login, forgotten password, phone binding, password
 * change). The presenter builds its parameters as Map&lt;String, Object&gt;.
 */
public interface VerificationCodeContract {

    interface Model extends IModel {
        Observable<BaseDataBean<SendCodeBean>> sendCode(Map<String, Object> map);

        Observable<BaseDataBean<LoginDataBean>> login(Map<String, Object> map);

        Observable<BaseDataBean<VerificationCodeBean>> verificationCode(Map<String, Object> map);
    }

    interface View extends IView {
        void sendCodeMsgSuccess();

        void showImgCodeDialog();

        void canNotSendCode();

        void clearMsgCode();

        void toBackPwdActivity();

        void toMainActivity();

        void showPhoneIsUseDialog(BaseDataBean<LoginDataBean> loginDataBean);
    }
}

/*
 * Declares a single sendCode request. The view side offers two paths: moving on to code entry, or
 * showing an image-code dialog.
 */
package com.pribenix.passport.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.passport.bean.SendCodeBean;

import io.reactivex.Observable;

import java.util.Map;

public interface RegisterBindPhoneContract {

    interface Model extends IModel {
        Observable<BaseDataBean<SendCodeBean>> sendCode(Map<String, String> options);
    }

    interface View extends IView {
        void toVerificationCode();

        void showImgCodeDialog();
    }
}

/*
 * Declares the model calls for a profile page: fetching and saving user info, a second untyped
 * save, sending a code, uploading an image and fetching LightBean data. The view has three update
 * paths, one for each kind of result.
 */
package com.pribenix.passport.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.bean.CommonBean;
import com.pribenix.passport.bean.LightBean;
import com.pribenix.passport.bean.SendCodeBean;

import io.reactivex.Observable;

import java.util.Map;

public interface PersonInfoContract {

    interface Model extends IModel {
        Observable<BaseDataBean<UserInfoBean>> saveUserInfo(Map<String, String> options);

        Observable<BaseDataBean<UserInfoBean>> getUserInfo(Map<String, String> options);

        Observable<BaseDataBean> savePersonalInfo(Map<String, String> options);

        Observable<BaseDataBean<SendCodeBean>> sendCode(Map<String, String> options);

        Observable<BaseDataBean<CommonBean>> uploadImage(Map<String, String> options);

        Observable<BaseDataBean<LightBean>> getLightParams(Map<String, String> options);
    }

    interface View extends IView {
        void updateView(UserInfoBean userInfoBean);

        void updateLight(LightBean bean);

        /**
         * Takes a plain string rather than the CommonBean result of uploadImage.
         */
        void updateUserImage(String url);
    }
}

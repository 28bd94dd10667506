/*
 * Declares a save answered with UserInfoBean data, a second save answered with an untyped
 * BaseDataBean, and one success callback that passes no data to the view.
 */
package com.pribenix.passport.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.module_passport.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SignNameContract {

    interface Model extends IModel {
        Observable<BaseDataBean<UserInfoBean>> saveUserInfo(Map<String, String> options);

        Observable<BaseDataBean> savePersonalInfo(Map<String, String> options);
    }

    interface View extends IView {
        void saveSuccess();
    }
}

package com.pribenix.passport.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Contract for setting a new password after the SMS code has been checked.
 */
public interface BackPwdContract {

    interface Model extends IModel {
        Observable<BaseDataBean<LoginDataBean>> backPwd(Map<String, String> map);
    }

    interface View extends IView {
        /**
         * Called only for a code 0 answer; the whole envelope is handed over.
         */
        void whenBackPwd(BaseDataBean<LoginDataBean> loginDataBean);
    }
}

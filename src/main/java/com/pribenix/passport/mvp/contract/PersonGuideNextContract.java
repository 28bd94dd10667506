package com.pribenix.passport.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Second guide step: birthday, gender and favourite film, saved together with the first step's
 * head image and nickname.
 */
public interface PersonGuideNextContract {

    interface Model extends IModel {
        Observable<BaseDataBean> savePersonalInfo(Map<String, String> options);
    }

    interface View extends IView {
        void goFinishPage();
    }
}

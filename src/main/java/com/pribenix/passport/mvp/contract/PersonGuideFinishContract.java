/*
 * Declares one request, getLightParams, whose answer carries UserInfoBean data, and three view
 * outcomes: refresh with that data, show an error state, or show an empty state.
 */
package com.pribenix.passport.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.module_passport.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public interface PersonGuideFinishContract {

    interface Model extends IModel {
        Observable<BaseDataBean<UserInfoBean>> getLightParams(Map<String, String> map);
    }

    interface View extends IView {
        void refreshUI(UserInfoBean userInfoBean);

        void showErrorView();

        void showEmptyView();
    }
}

package com.pribenix.passport.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.passport.bean.CommonBean;
import com.pribenix.passport.bean.SimplePersonInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * First guide step: a head image and a nickname, either random ones from the server or the user's
 * own.
 */
public interface PersonGuideContract {

    interface Model extends IModel {
        Observable<BaseDataBean<SimplePersonInfo>> randomPersonInfo(Map<String, String> map);

        Observable<BaseDataBean<CommonBean>> uploadImage(Map<String, String> map);
    }

    interface View extends IView {
        /**
         * Empty values leave the current head image or nickname in place.
         */
        void refreshUI(String headUrl, String nickName);
    }
}

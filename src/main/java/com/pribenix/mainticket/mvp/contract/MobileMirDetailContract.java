/*
 * Contract for one short video's detail screen: the Model returns the video's info as an
 * Observable from a parameter map, and the View shows a load status and receives that info.
 */
package com.pribenix.mainticket.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.mainticket.bean.MobileMirInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public interface MobileMirDetailContract {

    interface View extends IView {
        /**
         * StateLayout state: 0 content, 1 empty, 2 error.
         */
        void showViteStatus(int status);

        void notifyDate(MobileMirInfoBean mobileMirInfoBean);
    }

    interface Model extends IModel {
        Observable<BaseDataBean<MobileMirInfoBean>> getMobileInfo(Map<String, String> map);
    }
}

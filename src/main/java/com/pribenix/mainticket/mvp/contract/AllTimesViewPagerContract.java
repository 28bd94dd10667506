/*
 * Contract for the sessions pager page: its View adds nothing beyond IView, and its Model loads
 * room sessions as an Observable from a request parameter map.
 */
package com.pribenix.mainticket.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.mainticket.bean.AllTimesRoomBean;

import io.reactivex.Observable;

import java.util.Map;

public interface AllTimesViewPagerContract {

    interface View extends IView {
    }

    interface Model extends IModel {
        Observable<BaseDataBean<AllTimesRoomBean>> getFilmRoomData(Map<String, String> map);
    }
}

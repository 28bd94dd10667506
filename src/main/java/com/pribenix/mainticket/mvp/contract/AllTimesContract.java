/*
 * Contract between the all-sessions presenter and its screen: the Model fetches room sessions as
 * an Observable from a parameter map, and the View receives the adapter, refresh completion, load
 * status, a left-image toggle and a scroll target.
 */
package com.pribenix.mainticket.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.mainticket.bean.AllTimesRoomBean;
import com.pribenix.mainticket.mvp.ui.adapter.AllTimesRecyclerViewAdapter;

import io.reactivex.Observable;

import java.util.Map;

/**
 * All sessions of all rooms, one list.
 */
public interface AllTimesContract {

    interface View extends IView {
        void setAdapter(AllTimesRecyclerViewAdapter adapter);

        void onRefreshComplete();

        /**
         * StateLayout state: 0 content, 1 empty, 2 error.
         */
        void showViewStatus(int contentType);

        void showLeftImg(boolean isshow);

        /**
         * AllTimesPresenter passes the index of the first session whose hasLine is "1".
         */
        void scrollRecyclerToToday(int position);
    }

    interface Model extends IModel {
        Observable<BaseDataBean<AllTimesRoomBean>> getFilmRoomData(Map<String, String> map);
    }
}

/*
 * Declares the two halves of a ticket-listing screen. The View receives an adapter for the list,
 * top-of-screen data, refresh and load-more completion signals, a status code and SKU info. The
 * Model's two calls each take a string map of request options and return an RxJava Observable, so
 * a presenter subscribes to the result and pushes it into the View.
 */
package com.pribenix.mainticket.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.mainticket.bean.GoWatchBean;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.bean.TicketShowBean;
import com.pribenix.mainticket.mvp.ui.adapter.TicketRecyclerTypeAdapter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SellTicketContract {
    interface View extends IView {
        void getFilmListFinish(TicketRecyclerTypeAdapter adapter);

        void onRefreshComplete();

        void showTopViewData(TicketShowBean ticketShowBean);

        void setTicketRecyclerTypeAdapter(TicketRecyclerTypeAdapter adapter);

        void showViteStatus(int status);

        /**
         * hasData reports whether the finished load-more returned any items; the view decides what
         * false means for further paging.
         */
        void onLoadMoreComplete(boolean hasData);

        void setSKUInfo(SkuInfoBean skuInfoBean);
    }

    //使用IModel层定义接口,如下
    interface Model extends IModel {
        Observable<TicketShowBean> getFilmList(Map<String, String> options);

        Observable<BaseDataBean<List<GoWatchBean>>> goToWatch(Map<String, String> options);
    }
}

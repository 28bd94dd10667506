/*
 * Declares one request emitting an OrderListBean. The View gets hooks for the OrderAdapter, the
 * load-more states (more, none, complete), a status code and the end of a refresh.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.OrderListBean;
import cn.melvono.dy.motv.mvp.ui.adapter.OrderAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 购票记录
 */
public interface OrderContract {

    interface Model extends IModel {
        Observable<BaseDataBean<OrderListBean>> getOrderList(Map<String, String> params);
    }

    interface View extends IView {
        void setAdapter(OrderAdapter adapter);
        void onNoLoadMoreData();
        void onIsLoadMoreData();
        void onLoadMoreComplete();
        void showViteStatus(int code);
        void onRefreshComplete();
    }
}

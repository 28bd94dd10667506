/*
 * Declares two Model requests built from a string map, one emitting an AvailableCouponBean and one
 * a SkuInfoBean, each wrapped in BaseDataBean inside an Observable. The View covers paging state
 * (more data, no more data, load-more done), refresh, a status code, a window built from the
 * SkuInfoBean and receiving a CouponBean.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.AvailableCouponBean;
import cn.melvono.dy.motv.bean.CouponBean;
import cn.melvono.dy.motv.mvp.ui.adapter.AvailableCouponFilmsNewAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.mainticket.bean.SkuInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public interface AvailableCouponFilmsCouponsContract {
    interface Model extends IModel {
        Observable<BaseDataBean<AvailableCouponBean>> getAvailableCouponBeanList(Map<String, String> params);
        Observable<BaseDataBean<SkuInfoBean>> getAvailableFilmSku(Map<String, String> params);
    }

    interface View extends IView {
        void setAdapter(AvailableCouponFilmsNewAdapter adapter);
        void onIsLoadMoreData();
        void onNoLoadMoreData();
        void onLoadMoreComplete();
        void refreshView();
        void showViteStatus(int code);
        void onRefreshComplete();
        void createSkuWindow(SkuInfoBean skuInfoBean);
        void setCouponData(CouponBean couponBean);
    }
}

/*
 * User coupons contract: the model pages through the coupon list, fetches the applicable-film list
 * and the applicable-cinema SKU info for a coupon, and marks the coupon dot as read; the view
 * handles paging callbacks, a numeric status and its adapter.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.AvailableCouponBean;
import cn.melvono.dy.motv.bean.CouponListBean;
import cn.melvono.dy.motv.mvp.ui.adapter.MyCouponsAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.mainticket.bean.SkuInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public interface UserCouponsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onRefreshComplete();

        void refreshView();

        void onLoadMoreComplete();

        /**
         * These two calls report, after a load, whether a further page exists.
         */
        void onNoLoadMoreData();

        void onIsLoadMoreData();

        void showViteStatus(int status);

        void setAdapter(MyCouponsAdapter adapter);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Coupon list request; its paging outcome is reported back through the view's load-more
         * callbacks.
         */
        Observable<BaseDataBean<CouponListBean>> getCardRollList(Map<String, String> map);


        //查询适用影片
        Observable<BaseDataBean<AvailableCouponBean>> getAvailableCouponBeanList(Map<String, String> map);
        //查询适用影院
        Observable<BaseDataBean<SkuInfoBean>> getAvailableFilmSku(Map<String, String> map);

        //卡劵点状态修改为已读
        Observable<BaseDataBean> setReadPoint(Map<String, String> map);
    }


}

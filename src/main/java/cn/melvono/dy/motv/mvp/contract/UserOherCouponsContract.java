/*
 * Other-coupons list contract: the model requests prize records as an OhterCouponBean from a
 * parameter map, and the view gets refresh and load-more completion, a status and its adapter.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.OhterCouponBean;
import cn.melvono.dy.motv.mvp.ui.adapter.UserOtherCouponAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface UserOherCouponsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onRefreshComplete();

        void onLoadMoreComplete();

        void showViewStatus(int status);

        /**
         * One boolean replaces the separate no-more and more-data calls used by the other coupon
         * contract.
         */
        void setEnableLoadMoreData(boolean isEnableLoadMore);

        void setRecyclerAdapter(UserOtherCouponAdapter adapter);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseDataBean<OhterCouponBean>> getPrizeRecord(Map<String, String> map);
    }
}

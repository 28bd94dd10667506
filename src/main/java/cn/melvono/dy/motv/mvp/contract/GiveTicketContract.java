/*
 * Declares four Model requests on string maps: a gift detail emitting GiveTicketDetailBean, SKU
 * info emitting SkuInfoBean, creating a code emitting GiveCodeBean, and destroying a code emitting
 * an untyped BaseDataBean. The View has a matching callback for each request, two adapter hooks,
 * error and empty states, and setData taking a gift id and a quantity.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.GiveCodeBean;
import cn.melvono.dy.motv.bean.GiveTicketDetailBean;
import cn.melvono.dy.motv.mvp.ui.adapter.GiveTicketAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.mainticket.bean.SkuInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public interface GiveTicketContract {
    interface Model extends IModel {
        Observable<BaseDataBean<GiveTicketDetailBean>> getGiveTicketDetail(Map<String, String> param);

        Observable<BaseDataBean<SkuInfoBean>> getSKUInfo(Map<String, String> params);

        Observable<BaseDataBean<GiveCodeBean>> createGiveCode(Map<String, String> params);

        Observable<BaseDataBean> destroyGiveCode(Map<String, String> params);
    }

    interface View extends IView {
        void setAdapter(GiveTicketAdapter adapter);

        void showErrorView();

        void showEmptyView();

        void setSKUInfo(SkuInfoBean skuInfoBean);

        void setData(int giftId, int quantity);

        /**
         * Gets the whole wrapped response, not just the GiveTicketDetailBean inside it.
         */
        void whenLoadDataSuccess(BaseDataBean<GiveTicketDetailBean> data);

        void whenLoadUISuccess(GiveTicketAdapter adapter);

        void whenGetCode(GiveCodeBean data);

        void whenDestroyCode();
    }
}

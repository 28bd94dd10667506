/*
 * Ticket drawer list contract: the model fetches a DrawerListBean from a parameter map, and the
 * view receives the adapter, the loaded data, a numeric status and a refresh-finished signal.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.DrawerListBean;
import cn.melvono.dy.motv.mvp.ui.adapter.TicketHorizontalBigRecyclerViewAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface TicketDrawerListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showViteStatus(int status);

        /**
         * The view receives an adapter built elsewhere rather than creating its own.
         */
        void setRecyclerAdapter(TicketHorizontalBigRecyclerViewAdapter adapter);

        void setData(DrawerListBean drawerListBean);

        void onRefreshComplete();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseDataBean<DrawerListBean>> getDrawerList(Map<String, String> map);
    }
}

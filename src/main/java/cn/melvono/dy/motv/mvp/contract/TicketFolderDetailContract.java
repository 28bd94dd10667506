/*
 * Ticket folder detail contract: the model fetches one TicketFolderDetailBean from a parameter
 * map, and the view gets the adapter, the loaded bean, or an error or empty state.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.TicketFolderDetailBean;
import cn.melvono.dy.motv.mvp.ui.adapter.TicketFolderDetailAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface TicketFolderDetailContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setAdapter(TicketFolderDetailAdapter adapter);

        void whenLoadData(TicketFolderDetailBean ticketFolderDetailBean);

        /**
         * Error and empty are separate calls, so a failed request and a successful but empty one
         * can be shown differently.
         */
        void showErrorView();

        void showEmptyView();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseDataBean<TicketFolderDetailBean>> getTicketFolderDetail(Map<String, String> map);
    }
}

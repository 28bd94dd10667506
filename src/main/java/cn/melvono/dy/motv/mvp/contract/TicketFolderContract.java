/*
 * Paged ticket folder list contract: the model returns a TicketFolderBean page for a parameter
 * map, and the view is told when refresh or load-more finishes and whether more data remains.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.TicketFolderBean;
import cn.melvono.dy.motv.mvp.ui.adapter.TicketFolderAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface TicketFolderContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showViteStatus(int status);

        void setAdapter(TicketFolderAdapter adapter);

        void refreshView();

        void onLoadMoreComplete();

        /**
         * onNoLoadMoreData and onIsLoadMoreData are the two answers to whether another page is
         * available.
         */
        void onNoLoadMoreData();

        void onIsLoadMoreData();

        void onRefreshComplete();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseDataBean<TicketFolderBean>> getTicketFolderList(Map<String, String> map);
    }
}

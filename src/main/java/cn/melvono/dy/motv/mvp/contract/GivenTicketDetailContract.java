/*
 * Declares one request emitting a GiveTicketDetailBean, with View hooks for an adapter and for
 * error and empty states. setGoToGiveClick receives the adapter along with a video URL, a list
 * position, a gift id, a video type and a second video id.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.GiveTicketDetailBean;
import cn.melvono.dy.motv.mvp.ui.adapter.GiveTicketAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface GivenTicketDetailContract {
    interface Model extends IModel {
        Observable<BaseDataBean<GiveTicketDetailBean>> getGiveTicketDetail(Map<String, String> params);
    }

    interface View extends IView {
        void setAdapter(GiveTicketAdapter adapter);

        void showErrorView();

        void showEmptyView();

        void setGoToGiveClick(GiveTicketAdapter adapter, String videoUrl, int position, int giftId, String videoType, String videoIdNew);
    }
}

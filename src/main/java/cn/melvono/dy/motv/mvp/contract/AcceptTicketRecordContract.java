/*
 * Declares a Model request that emits a BaseDataBean-wrapped list of AcceptTicketRecordBean. The
 * View gets hooks for receiving the adapter, redrawing, reporting an int status code and ending a
 * refresh.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.AcceptTicketRecordBean;
import cn.melvono.dy.motv.mvp.ui.adapter.AcceptTicketRecordAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AcceptTicketRecordContract {
    interface Model extends IModel {
        Observable<BaseDataBean<List<AcceptTicketRecordBean>>> getAcceptTicketRecordList(Map<String, String> params);
    }

    interface View extends IView {
        void setAdapter(AcceptTicketRecordAdapter adapter);
        void refreshView();
        void showViteStatus(int code);
        void onRefreshComplete();
    }
}

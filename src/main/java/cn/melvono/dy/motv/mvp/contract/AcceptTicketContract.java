/*
 * Declares one Model request that takes string request fields and emits a BaseDataBean wrapping a
 * list of AcceptTicketBean. The View gets callbacks for an error state, an empty state and
 * installing a list adapter.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.AcceptTicketBean;
import cn.melvono.dy.motv.mvp.ui.adapter.AcceptTicketAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AcceptTicketContract {
    interface Model extends IModel {
        Observable<BaseDataBean<List<AcceptTicketBean>>> getAcceptTicketList(Map<String, String> params);
    }

    interface View extends IView {
        void showErrorView();
        void showEmptyView();
        void setAdapter(AcceptTicketAdapter adapter);
    }
}

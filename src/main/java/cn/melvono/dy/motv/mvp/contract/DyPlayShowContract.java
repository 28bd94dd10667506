/*
 * Declares one request emitting a DyPlayShowBean. The View receives that bean through getLoadData
 * and an int load index through setLoadView.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.DyPlayShowBean;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface DyPlayShowContract {
    interface Model extends IModel {
        Observable<BaseDataBean<DyPlayShowBean>> getPlayShowTicketList(Map<String, String> params);

    }

    interface View extends IView {

        void setLoadView(int loadIndex);

        void getLoadData(DyPlayShowBean dyPlayShowBean);
    }
}

/*
 * Declares three Model requests on string-map parameters. The status request emits a
 * ThirdAccountListBean, while bind and unbind emit a raw BaseDataBean with no typed payload. The
 * View only takes a status code and a BindManageAdapter.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.mvp.model.ThirdAccountListBean;
import cn.melvono.dy.motv.mvp.ui.adapter.BindManageAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 绑定管理
 */
public interface BindManageContract {

    interface Model extends IModel {
        Observable<BaseDataBean<ThirdAccountListBean>> thirdAccountBindStatus(Map<String,String>param);
        Observable<BaseDataBean> thirdAccountBind(Map<String,String>param);
        Observable<BaseDataBean> thirdAccountUnbind(Map<String,String>param);
    }

    interface View extends IView {
        void showViteStatus(int code);

        void setAdapter(BindManageAdapter adapter);

    }
}

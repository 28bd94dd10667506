/*
 * Declares a query, a bind and a release request. Query and release emit a VRDeviceBean payload,
 * while bind emits an untyped BaseDataBean. The View gets separate callbacks for query success or
 * error, release success, bind success and a wrong bind code.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.VRDeviceBean;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface BindVRDeviceContract {
    interface Model extends IModel {
        Observable<BaseDataBean<VRDeviceBean>> queryMyVRDevice(Map<String, String> param);

        Observable<BaseDataBean> bindVRDevice(Map<String, String> param);

        Observable<BaseDataBean<VRDeviceBean>> relieveVRDevice(Map<String, String> param);
    }

    interface View extends IView {

        void queryMyVRSuccess(VRDeviceBean data);

        void queryMyVRError();

        void relieveSuccess();

        void bindSuccess();
        void bindCodeWrong();
    }
}

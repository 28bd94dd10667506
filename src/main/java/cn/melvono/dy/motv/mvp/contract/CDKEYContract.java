/*
 * Declares a single Model request that emits an untyped BaseDataBean; its View adds nothing to
 * IView.
 */
package cn.melvono.dy.motv.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface CDKEYContract {
    interface Model extends IModel {
        Observable<BaseDataBean> addCoupon(Map<String, String> params);

    }

    interface View extends IView {
    }
}

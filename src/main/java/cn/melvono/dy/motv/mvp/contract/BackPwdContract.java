/*
 * Declares one Model request that emits a BaseDataBean of LoginDataBean. The View callback takes
 * that same wrapped type, so the whole response is passed on.
 */
package cn.melvono.dy.motv.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface BackPwdContract {
    interface Model extends IModel {
        Observable<BaseDataBean<LoginDataBean>> backPwd(Map<String, String> params);
    }

    interface View extends IView {
        void whenBackPwd(BaseDataBean<LoginDataBean> data);
    }
}

/*
 * Declares a share-info request emitting MyPointBean and a withdrawal request emitting
 * CashWithdrawalBean. The View receives the share bean, the full wrapped withdrawal response on
 * success, and only a message string on failure.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.CashWithdrawalBean;
import cn.melvono.dy.motv.bean.MyPointBean;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface CLPointsConvertContract {
    interface Model extends IModel {
        Observable<BaseDataBean<MyPointBean>> getShareInfo(Map<String, String> param);
        Observable<BaseDataBean<CashWithdrawalBean>> getCashWithdrawal(Map<String, String> param);
    }

    interface View extends IView {
        void shareDialog(MyPointBean bean);
        void cashWithdrawalSuc(BaseDataBean<CashWithdrawalBean> response);
        void cashWithdrawalFail(String msg);
    }
}

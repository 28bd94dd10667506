/*
 * Declares a request emitting MyPointBean and an untyped saveSlogan request. The View takes the
 * MyPointBean and has a no-argument success callback for the slogan save.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.MyPointBean;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface MyPointsContract {
    interface Model extends IModel {
        Observable<BaseDataBean<MyPointBean>> getInviteCode(Map<String,String>param);
        Observable<BaseDataBean> saveSlogan(Map<String,String>param);
    }

    interface View extends IView {
        void getInviteCode(MyPointBean data);
        void saveSloganSuccess();
    }
}

/*
 * Declares one request emitting a MobileMirInfoBean. The View takes that bean through notifyDate
 * and an int through showViteStatus.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.MobileMirInfoBean;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface MobileMirDetailContract {
    interface Model extends IModel {
        Observable<BaseDataBean<MobileMirInfoBean>> getMobileInfo(Map<String, String> param);
    }

    interface View extends IView {
        void showViteStatus(int vite);
        void notifyDate(MobileMirInfoBean mobileMirInfoBean);
    }
}

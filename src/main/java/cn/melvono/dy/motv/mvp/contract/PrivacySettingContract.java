/*
 * Declares the privacy-setting screen's view callback and two model requests, one fetching the
 * user's info and one saving personal settings, each built from a string-keyed parameter map and
 * returned as an Observable.
 */
package cn.melvono.dy.motv.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.module_passport.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public interface PrivacySettingContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getLoginUserInfoSucess(String userId);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<UserInfoBean> getUserInfo(Map<String, String> map);

        //设置用户朋友可见
        Observable<BaseDataBean> savePersonalInfo(Map<String, String> map);
    }
}

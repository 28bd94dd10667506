/*
 * Declares a View, a Model and an abstract Presenter built on BasePresenter over that Model and
 * View. Unlike the other contracts here, both Model requests emit their beans directly instead of
 * wrapped in BaseDataBean. Subclasses implement three loading methods. The View receives
 * navigation entries, user info, messages or a refreshed PersonalCenterBean, or shows an empty or
 * error state.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.PersonalCenterBean;
import cn.melvono.dy.motv.bean.PersonalMessage;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.module_passport.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface PersonalCenterContract {
    //对于经常使用的关于View的方法可以定义到BaseView中
    interface View extends IView {
        /**
         * Takes only the NavigationBean list, a nested type of PersonalCenterBean, not the whole
         * bean.
         */
        void showDefaultButton(List<PersonalCenterBean.NavigationBean>data);
        void showLoginUserInfo(UserInfoBean data);
        void showMessageInfo(PersonalMessage data);
        void refreshData(PersonalCenterBean data);
        void showEmptyView();
        void showErrorView();

    }

    //Model层定义待实现
    interface Model extends IModel {
        Observable<PersonalCenterBean> getPersonalCenterData(Map<String, String> params);
        Observable<UserInfoBean> getUserInfo(Map<String, String> params);
    }

    //Presenter抽象类
    abstract class Presenter extends BasePresenter<Model, View> {

        public Presenter(Model model, View rootView) {
            super(model, rootView);
        }
        public abstract void getPersonalCneterData();
        public abstract void getDefaultButtonData();
        public abstract void getLoginUserInfo();
    }
}

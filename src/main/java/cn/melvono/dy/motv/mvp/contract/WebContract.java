/*
 * Web page contract: the model sends H5 requests by POST or GET to a caller-given URL with
 * headers, creates a give code and queries an afs result; the view gets results keyed by URL or
 * id.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.GiveCodeBean;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface WebContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //业务回调
        void backH5Request(String url, String result);

        void whenGetCode(int id,GiveCodeBean giveCodeBean);

        void frendApply(String url, int code);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The URL and header map come from the caller, unlike the other requests here, which take
         * only a parameter map.
         */
        Observable<BaseDataBean> postH5Request(Map<String, String> map, String url, Map<String, String> headerMap);

        Observable<BaseDataBean> getH5Request(Map<String, String> map, String url, Map<String, String> headerMap);

        Observable<BaseDataBean<GiveCodeBean>> createGiveCode(Map<String, String> map);

        Observable<BaseDataBean> getAfsResult(Map<String, String> map);
    }
}

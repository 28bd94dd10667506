/*
 * Splash screen contract: the view adds nothing beyond IView, while the model exposes two
 * requests, a token update and a pop-layer configuration fetch, each taking a parameter map and
 * returning a wrapped Observable.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.PopLayerConfigBean;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.UpdateDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SplashContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseDataBean<UpdateDataBean>> updateToken(Map<String, String> map);

        Observable<BaseDataBean<PopLayerConfigBean>> getPoplayerConfig(Map<String, String> map);
    }
}

/*
 * Pairs a settings view that receives a VersionBean with a model whose version check returns that
 * bean wrapped in a BaseDataBean, so the caller unwraps it before passing it to the view.
 */
package cn.melvono.dy.motv.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.VersionBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SettingContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setVersionReminder(VersionBean versionBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseDataBean<VersionBean>> checkVersion(Map<String,String>map);
    }
}

/*
 * Video purchase list contract: the model returns a list of VideoListBean wrapped in BaseDataBean
 * for a parameter map, and the view gets a status, an adapter and a refresh-finished signal.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.VideoListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface VideoBuyContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showViewStaus(int status);

        /**
         * Typed as the raw BaseQuickAdapter, so any adapter from that library fits.
         */
        void setAdapter(BaseQuickAdapter adapter);

        void onRefreshFinish();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseDataBean<List<VideoListBean>>> getVideoListSku(Map<String, String> map);

    }
}

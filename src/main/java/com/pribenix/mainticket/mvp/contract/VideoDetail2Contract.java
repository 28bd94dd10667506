/*
 * Pairs a View with a Model for a video detail screen. The View is handed a detail bean, an int
 * status, and SKU info together with its buy link string. Each Model call takes a string options
 * map and returns an Observable of a BaseDataBean wrapper around the detail, the SKU info or a
 * GoWatchBean list.
 */
package com.pribenix.mainticket.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.mainticket.bean.GoWatchBean;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.bean.VideoDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface VideoDetail2Contract {
    interface View extends IView{
        void setVideoDetail(VideoDetailBean videoDetailData);

        void showViteStatus(int status);

        //获取SKU
        void setSKUInfo(SkuInfoBean skuInfoBean, String buyLink);

    }

    //使用IModel层定义接口,如下
    interface Model extends IModel {
        Observable<BaseDataBean<VideoDetailBean>> getVideoDetail(Map<String, String> options);

        Observable<BaseDataBean<SkuInfoBean>> getSKUInfo(Map<String, String> options);

        Observable<BaseDataBean<List<GoWatchBean>>> goToWatch(Map<String, String> option);
    }
}

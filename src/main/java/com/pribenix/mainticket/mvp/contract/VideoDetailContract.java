/*
 * The Model offers four requests, each taking a parameter map and returning an Observable (detail,
 * SKU info, share reward, like), while the View receives the stills and ticket-pager adapters, the
 * detail and SKU data, like results and a hook to release the video.
 */
package com.pribenix.mainticket.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.bean.VideoDetailBean;
import com.pribenix.mainticket.mvp.ui.adapter.DetailPagerAdapter;
import com.pribenix.mainticket.mvp.ui.adapter.VideoDetailPhotoAdapter;
import com.pribenix.share.bean.ShareInfoBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Film detail: trailers, stills, like, share and the way to buy.
 */
public interface VideoDetailContract {

    interface View extends IView {
        /**
         * StateLayout state: 0 content, 1 empty, 2 error.
         */
        void showViewStatus(int status);

        void setAdapter(VideoDetailPhotoAdapter photoAdapter);

        void addPhotoFooter(VideoDetailPhotoAdapter photoAdapter);

        void setTicketPagerAdapter(DetailPagerAdapter pagerAdapter, ShareInfoBean shareInfoBean);

        void setVideoDetailInfo(VideoDetailBean data);

        void setLikeSuccess(int like);

        void setSKUInfo(SkuInfoBean skuInfo);

        void onVideoDestroy();
    }

    interface Model extends IModel {
        Observable<BaseDataBean<VideoDetailBean>> getVideoDetail(Map<String, String> options);

        Observable<BaseDataBean<SkuInfoBean>> getSKUInfo(Map<String, String> options);

        /**
         * These two return an untyped BaseDataBean; no payload type is declared for the share
         * reward or the like.
         */
        Observable<BaseDataBean> shareFilmGetPoint(Map<String, String> options);

        Observable<BaseDataBean> likeFilmDetail(Map<String, String> options);
    }
}

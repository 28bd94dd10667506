/*
 * Binds film news rows on the video detail screen. ImageLoadProxy loads the cover from
 * filmNewsCover into detail_film_img, with the cache_item_bg color passed as the drawable
 * argument. The title and content fill the two text views, and the top divider shows on every row
 * except position 0.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.VideoDetailBean;

import java.util.List;

public class FilmFestivalUnitH5Adapter extends BaseQuickAdapter<VideoDetailBean.VideoSonBean, BaseViewHolder> {
    public FilmFestivalUnitH5Adapter(List<VideoDetailBean.VideoSonBean> data) {
        super(R.layout.video_detail_film_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailBean.VideoSonBean item) {
        // Layout position, not the data index, decides the divider. Both branches run, so a reused
        // holder is always reset.
        if (helper.getLayoutPosition() == 0) {                                         // 0 顶部条线隐藏
            helper.getView(R.id.detail_film_top_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.detail_film_top_view).setVisibility(View.VISIBLE);
        }
        ImageView icon =  ((ImageView) helper.getView(R.id.detail_film_img));
        ImageLoadProxy.into(mContext,item.filmNewsCover,mContext.getResources().getDrawable(R.color.cache_item_bg),icon);
        helper.setText(R.id.detail_film_title,item.filmNewsTitle)
                .setText(R.id.detail_film_small_title,item.filmNewsContent);

    }
}

/*
 * Binds the research-note cards on the video detail screen. ImageLoadProxy loads the first entry
 * of filmNewsPhotos into pro_img, and the title and content text go to pro_title and pro_name.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.VideoDetailBean;

import java.util.List;

/**
 * @Dec 视频详情,剧目考据适配器
 */
public class DetailProCommentAdapter extends BaseQuickAdapter<VideoDetailBean.VideoSonBean, BaseViewHolder> {

    public DetailProCommentAdapter(List<VideoDetailBean.VideoSonBean> data) {
        super(R.layout.detail_pro_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailBean.VideoSonBean item) {
        // With an empty photo list, pro_img is cleared on this bind. Only the first photo is
        // ever shown.
        if (item.filmNewsPhotos.size() > 0) {
            ImageLoadProxy.into(mContext, item.filmNewsPhotos.get(0).filmNewsImg, null, (ImageView) helper.getView(R.id.pro_img));
        } else {
            ImageLoadProxy.into(mContext, (String) null, null, (ImageView) helper.getView(R.id.pro_img));
        }

        // Both text fields are set on every bind, so a recycled row never shows the previous
        // item's text.
        helper.setText(R.id.pro_title, item.filmNewsTitle)
                .setText(R.id.pro_name, item.filmNewsContent);
    }
}

/*
 * Binds a horizontal row of cast cards, each with a photo, a cast name and a role name, from the
 * video detail's list of cast entries. convert also sets each card's side margins by its place in
 * the row, giving the row wider outer edges.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.VideoDetailBean;

import java.util.List;

public class HorizontalImgAdapter extends BaseQuickAdapter<VideoDetailBean.VideoSonBean, BaseViewHolder> {


    public HorizontalImgAdapter(List<VideoDetailBean.VideoSonBean> data) {
        super(R.layout.video_detail_img_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailBean.VideoSonBean item) {
        // Used only for its LinearLayout params; the cast assumes the card's parent is a
        // LinearLayout.
        View inflate = helper.getView(R.id.item);
        // The default head drawable shows until the photo loads or when it fails.
        ImageLoadProxy.into(mContext, item.imgPath, mContext.getResources().getDrawable(R.drawable.ic_def_head), (ImageView) helper.getView(R.id.star_img_new));
        helper.setText(R.id.star_name, item.castName);
        helper.setText(R.id.star_role, item.roleName);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inflate.getLayoutParams();
        // Both margins are set in every branch because a recycled card keeps the params of its
        // last position. First card: left 12dp, right 0. Last: left 8dp, right 12dp. Others: left
        // 8dp, right 0. A one-item list matches only the first branch, so it gets no right margin.
        if (helper.getAdapterPosition() == 0) {
            params.leftMargin = BaseSystemUtils.dip2px(mContext, 12);
            params.rightMargin = 0;
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            params.leftMargin = BaseSystemUtils.dip2px(mContext, 8);
            params.rightMargin = BaseSystemUtils.dip2px(mContext, 12);
        } else {
            params.leftMargin = BaseSystemUtils.dip2px(mContext, 8);
            params.rightMargin = 0;
        }
        inflate.setLayoutParams(params);

    }
}

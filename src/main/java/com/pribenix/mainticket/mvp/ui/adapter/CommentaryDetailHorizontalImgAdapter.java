/*
 * Fills each narrator card in the horizontal team list with the narrator's role in team_title and
 * name in team_name, using the list given to the constructor as the adapter's data.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.VideoListBean;

import java.util.List;

/**
 * @Dec 视频详情解说制作团队横向适配器
 */
public class CommentaryDetailHorizontalImgAdapter extends BaseQuickAdapter<VideoListBean.NarratorBean, BaseViewHolder> {

    public CommentaryDetailHorizontalImgAdapter(List<VideoListBean.NarratorBean> data) {
        super(R.layout.video_detail_commentary_team_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.NarratorBean item) {
        helper.setText(R.id.team_title,item.narrator_role)
                .setText(R.id.team_name,item.narrator_name);
    }
}

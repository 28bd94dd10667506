/*
 * Binds hot-article rows from ArticlelistItemBean. The title view shows the label id with the
 * title, and Utils.setMainAndSubor gives the detail view the subtitle. The title's parent
 * RelativeLayout gets 15 dp margins and a click handler. A click that is not too soon after the
 * previous one opens the article link through BaseSystemUtils.jumpRoute, then records an analytics
 * event carrying the article id and link.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.Utils;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.util.PointMapUtils;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.ArticlelistItemBean;
import com.pribenix.mainticket.view.RichTextView;

import java.util.List;

public class ArticlelistAdapter extends BaseQuickAdapter<ArticlelistItemBean, BaseViewHolder> {

    public ArticlelistAdapter(List<ArticlelistItemBean> data) {
        super(R.layout.hot_article_son_item_second, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticlelistItemBean item) {
        RichTextView hotSecondTitle = (RichTextView) holder.getView(R.id.hot_second_title);
        hotSecondTitle.setText(item.getLabelId(), item.getDrawerActTitle());
        TextView hotSecondDetail = (TextView) holder.getView(R.id.hot_second_detail);
        Utils.setMainAndSubor(hotSecondTitle, hotSecondDetail, item.getDrawerActSubTitle());
        // Replaces the parent's layout params with new LinearLayout params on each bind, so the
        // margins are 15 dp on every side whatever the layout file sets.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(BaseSystemUtils.dip2px(mContext, 15), BaseSystemUtils.dip2px(mContext, 15),
            BaseSystemUtils.dip2px(mContext, 15), BaseSystemUtils.dip2px(mContext, 15));
        ((RelativeLayout) hotSecondTitle.getParent()).setLayoutParams(params);

        ImageView hotSecondImg = (ImageView) holder.getView(R.id.hot_second_img);
        Utils.setMainAndSubor(hotSecondTitle, hotSecondDetail, item.getDrawerActSubTitle());

        ((RelativeLayout) hotSecondTitle.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that DoubleClickUtils reports as too fast, so a quick double tap
                // opens the link and logs the event once.
                if (DoubleClickUtils.isFastClick()) {
                    return;
                }
                BaseSystemUtils.jumpRoute(mContext, item.getDrawerActLink());
                // The event is logged after the jump. Its fields are fixed strings, except aid and
                // url, which come from the bound item.
                PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils().put("type", "dl")
                    .put("start", "wenlist.con").put("event", "1").put("end", "con").put("aid", item.getDrawerActId())
                    .put("url", item.getDrawerActLink()).getMap());
            }
        });
    }
}

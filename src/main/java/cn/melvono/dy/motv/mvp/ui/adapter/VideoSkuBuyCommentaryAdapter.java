/*
 * Binds a VideoListBean as one row of a list of commentary buy options. The mapping from button
 * code to the buy button's label, colour, background and time area is the same as in the plain
 * buy-option adapter. Here show_type only decides whether the countdown timer is shown. The row
 * shows the narrator's title and description, a price line built from z_price and j_price, and
 * sum_price as the price. As before, only the buy button is registered for child clicks.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.VideoListBean;
import cn.melvono.dy.motv.widget.VideoBuyCountDownTimerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.BaseSystemUtils;

import java.util.List;

/**
 * Rows use the video_list_sku_commentary_item layout, and all of its view ids carry the
 * sku_commentary prefix.
 */
public class VideoSkuBuyCommentaryAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

    public VideoSkuBuyCommentaryAdapter(List<VideoListBean> data) {
        super(R.layout.video_list_sku_commentary_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean item) {

        helper.addOnClickListener(R.id.sku_commentary_buy);

        String buttonText;
        int buttonTextColor;
        int bgRes;
        // Only "1" (presale) shows the time area and sets the start time. Every other value, null
        // included, hides the area, so a reused row shows no earlier item's time.
        if ("1".equals(item.button)) {
            //预售中
            buttonText = mContext.getResources().getString(R.string.sku_tv_presell);
            buttonTextColor = mContext.getResources().getColor(R.color.color_DF1F1F);
            bgRes = R.drawable.video_buy_small_border;
            helper.getView(R.id.sku_commentary_time_view).setVisibility(View.VISIBLE);
            helper.setText(R.id.sku_commentary_online, item.release_start_time);
        } else if ("2".equals(item.button)) {
            //在售 售卖中
            buttonText = mContext.getResources().getString(R.string.sku_tv_buy);
            buttonTextColor = mContext.getResources().getColor(R.color.white);
            bgRes = R.drawable.video_buy_small_bg;
            helper.getView(R.id.sku_commentary_time_view).setVisibility(View.GONE);
        } else if ("3".equals(item.button)) {
            //售卖结束
            buttonText = mContext.getResources().getString(R.string.sku_tv_lose);
            buttonTextColor = mContext.getResources().getColor(R.color.color_666666);
            bgRes = R.drawable.video_sku_item_lose_bg;
            helper.getView(R.id.sku_commentary_time_view).setVisibility(View.GONE);
        } else {
            //已下架
            buttonText = mContext.getResources().getString(R.string.sku_tv_sell_out);
            buttonTextColor = mContext.getResources().getColor(R.color.color_666666);
            bgRes = R.drawable.video_sku_item_lose_bg;
            helper.getView(R.id.sku_commentary_time_view).setVisibility(View.GONE);
        }

        // Only show_type "1" shows the timer. Every other value hides it, including "2", which the
        // other adapter uses for a stock notice.
        if ("1".equals(item.show_type)) {
            //显示部分售卖时间的差值
            VideoBuyCountDownTimerView buyCountDownTimerView = helper.getView(R.id.sku_commentary_timer);
            buyCountDownTimerView.setVisibility(View.VISIBLE);
            buyCountDownTimerView.setTimeData(item.surplus_time);
        } else {
            helper.getView(R.id.sku_commentary_timer).setVisibility(View.GONE);
        }

        String introduce;
        // When j_price is null or empty the line is z_price alone. Otherwise both are joined with
        // " + ", so a z_price of "A" and a j_price of "B" give "A + B".
        if (TextUtils.isEmpty(item.j_price)) {
            introduce = item.z_price;
        } else {
            introduce = item.z_price + " + " + item.j_price;
        }
        helper.setText(R.id.sku_commentary_title, item.narrator_title)
                .setText(R.id.sku_commentary_content, item.narrator_desc)
                .setText(R.id.sku_commentary_offline, item.online_end_time)
                .setText(R.id.sku_commentary_introduce, introduce)
                .setText(R.id.sku_commentary_buy, buttonText)
                .setTextColor(R.id.sku_commentary_buy, buttonTextColor)
                .setBackgroundRes(R.id.sku_commentary_buy, bgRes)
                .setText(R.id.sku_commentary_price, mContext.getResources().getString(R.string.price_type)+ BaseSystemUtils.formatPrice(String.valueOf(item.sum_price)));
        // Red when is_activity is "1" and white otherwise. Both branches set the colour so a
        // reused row is always reset.
        if ("1".equals(item.is_activity)) {
            helper.setTextColor(R.id.sku_commentary_price, mContext.getResources().getColor(R.color.color_DF1F1F));
        } else {
            helper.setTextColor(R.id.sku_commentary_price, mContext.getResources().getColor(R.color.white));
        }

    }

}

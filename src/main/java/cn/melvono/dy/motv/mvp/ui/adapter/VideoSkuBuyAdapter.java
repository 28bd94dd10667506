/*
 * Turns each VideoListBean into one row of a list of buy options for a film. The button code picks
 * the buy button's label, text colour and background, and whether the release-time area is shown.
 * The show_type code then picks a countdown timer, a stock notice, or neither. After that the
 * clarity, duration, end time, price and title fields are filled in. Only the buy button is
 * registered for clicks, so a click on it goes to the listener the owner sets on the adapter for
 * child views.
 */
package cn.melvono.dy.motv.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.VideoListBean;
import cn.melvono.dy.motv.widget.VideoBuyCountDownTimerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.BaseSystemUtils;

import java.util.List;

/**
 * Each row is inflated from video_list_sku_item, so every view id used in convert must exist in
 * that layout.
 */
public class VideoSkuBuyAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

    public VideoSkuBuyAdapter(List<VideoListBean> data) {
        super(R.layout.video_list_sku_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean item) {

        // The clarity label and its separator view are read here so they can be hidden or shown
        // together further down.
        TextView tvFormat = helper.getView(R.id.sku_tv_format);
        View tvView = helper.getView(R.id.sku_tv_view1);
        // Registering the buy button sends its clicks to the adapter's child-click listener, so
        // the screen that owns this adapter handles buying, not the row.
        helper.addOnClickListener(R.id.sku_tv_buy);

        String buttonText;
        int buttonTextColor;
        int bgRes;
        // Any button value other than "1", "2" or "3", including null, falls through to the last
        // branch. Only the presale branch shows the time area and sets its text. Every other
        // branch hides it, so a reused row does not keep an earlier item's start time.
        if ("1".equals(item.button)) {
            //预售中
            buttonText = mContext.getResources().getString(R.string.sku_tv_presell);
            buttonTextColor = mContext.getResources().getColor(R.color.color_DF1F1F);
            helper.getView(R.id.sku_time_view).setVisibility(View.VISIBLE);
            helper.setText(R.id.sku_tv_online, item.release_start_time);
            bgRes = R.drawable.video_buy_small_border;
        } else if ("2".equals(item.button)) {
            //在售 售卖中
            buttonText = mContext.getResources().getString(R.string.sku_tv_buy);
            buttonTextColor = mContext.getResources().getColor(R.color.white);
            bgRes = R.drawable.video_buy_small_bg;
            helper.getView(R.id.sku_time_view).setVisibility(View.GONE);
        } else if ("3".equals(item.button)) {
            //售卖结束
            buttonText = mContext.getResources().getString(R.string.sku_tv_lose);
            buttonTextColor = mContext.getResources().getColor(R.color.color_666666);
            bgRes = R.drawable.video_sku_item_lose_bg;
            helper.getView(R.id.sku_time_view).setVisibility(View.GONE);
        } else {
            //已下架
            buttonText = mContext.getResources().getString(R.string.sku_tv_sell_out);
            buttonTextColor = mContext.getResources().getColor(R.color.color_666666);
            bgRes = R.drawable.video_sku_item_lose_bg;
            helper.getView(R.id.sku_time_view).setVisibility(View.GONE);
        }

        // For show_type "0" both views are hidden. For "1" the timer is shown and the notice
        // hidden. For "2" the notice is shown and the timer hidden. No other value changes either
        // view.
        if ("0".equals(item.show_type)) {
            //不显示部分售卖时间的差值
            helper.getView(R.id.sku_tv_notice).setVisibility(View.GONE);
            helper.getView(R.id.sku_timer).setVisibility(View.GONE);
        } else if ("1".equals(item.show_type)) {
            //显示部分售卖时间的差值
            VideoBuyCountDownTimerView buyCountDownTimerView = helper.getView(R.id.sku_timer);
            helper.getView(R.id.sku_tv_notice).setVisibility(View.GONE);
            buyCountDownTimerView.setVisibility(View.VISIBLE);
            buyCountDownTimerView.setTimeData(item.surplus_time);
        } else if ("2".equals(item.show_type)) {
            //显示影片的库存数量
            helper.getView(R.id.sku_timer).setVisibility(View.GONE);
            helper.getView(R.id.sku_tv_notice).setVisibility(View.VISIBLE);
            // The notice is the sku_tv_stock string followed by the count and "张", so a stock_num
            // of 5 appends "5张".
            helper.setText(R.id.sku_tv_notice, mContext.getResources().getString(R.string.sku_tv_stock) + item.stock_num + "张");
        }

        // A null or empty clarity hides both the label and its separator, so no gap is left where
        // the label would be.
        if (TextUtils.isEmpty(item.video_clarity)) {
            tvFormat.setVisibility(View.GONE);
            tvView.setVisibility(View.GONE);
        } else {
            tvFormat.setVisibility(View.VISIBLE);
            tvView.setVisibility(View.VISIBLE);
            tvFormat.setText(item.video_clarity);
        }
        // Several fields are joined as text. The duration gets the app_main_time suffix, the price
        // gets the price_type prefix before the formatted base_price, and the title is
        // file_language and screen_type run together with nothing between them.
        helper.setText(R.id.sku_tv_time, item.spu_duration + mContext.getResources().getString(R.string.app_main_time))
                .setText(R.id.sku_tv_offline, item.online_end_time)
                .setText(R.id.sku_tv_price, mContext.getResources().getString(R.string.price_type)+ BaseSystemUtils.formatPrice(String.valueOf(item.base_price)))
                .setText(R.id.sku_tv_title, item.file_language+item.screen_type)
                .setText(R.id.sku_tv_buy, buttonText)
                .setTextColor(R.id.sku_tv_buy, buttonTextColor)
                .setBackgroundRes(R.id.sku_tv_buy, bgRes);
        // When is_activity is "1" the price is red, and otherwise it is white. Both cases set the
        // colour, so a reused row never keeps the red.
        if ("1".equals(item.is_activity)) {
            helper.setTextColor(R.id.sku_tv_price, mContext.getResources().getColor(R.color.color_DF1F1F));
        } else {
            helper.setTextColor(R.id.sku_tv_price, mContext.getResources().getColor(R.color.white));
        }

    }

}

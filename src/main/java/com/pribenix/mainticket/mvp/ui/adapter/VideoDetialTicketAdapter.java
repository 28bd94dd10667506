/*
 * Binds film ticket SKUs into a quick-adapter list. The constructor chooses the item layout and
 * whether the brand mode is on, and convert fills each row. Activity SKUs show a discount price
 * with the original price struck through, while plain SKUs show only their price. A tap on a row
 * hands its SKU to the TicketBuyCallback, and setPriceText sizes the strike line to the old price
 * once layout has run.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ScreentUtils;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.VideoDetailBean;

import java.util.List;

public class VideoDetialTicketAdapter extends BaseQuickAdapter<VideoDetailBean.FilmSku, BaseViewHolder> {
    /**
     * Set only by the second constructor. When true, it hides the hall badge even on activity
     * SKUs.
     */
    private boolean mIsBarand = false;
    private TicketBuyCallback mBuyCallback;

    public VideoDetialTicketAdapter(List<VideoDetailBean.FilmSku> data) {
        super(R.layout.detail_ticket_item, data);
    }

    public VideoDetialTicketAdapter(List<VideoDetailBean.FilmSku> data, boolean isBarand) {
        super(R.layout.detail_ticket_item2, data);
        this.mIsBarand = isBarand;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailBean.FilmSku item) {
        View ticket_item = helper.getView(R.id.ticket_item);
        View hall_layout = helper.getView(R.id.hall_layout);
        ImageView hall_img = helper.getView(R.id.hall_img);
        TextView hall_name = helper.getView(R.id.hall_name);
        TextView sku_name = helper.getView(R.id.sku_name);
        TextView sku_title = helper.getView(R.id.sku_title);
        TextView price_new = helper.getView(R.id.price_new);
        View price_old_layout = helper.getView(R.id.price_old_layout);
        View price_old_line = helper.getView(R.id.price_oldline);

        TextView price_old = helper.getView(R.id.price_old);
        helper.addOnClickListener(R.id.ticket_item);

        // isActivity 1 means the discount price is the main price and the original price, when
        // present, is the struck-through old price. Otherwise the price string is shown, "0" when
        // empty, and the old-price area is hidden.
        if (item.isActivity == 1) {
            if (mIsBarand) {
                hall_layout.setVisibility(View.INVISIBLE);
            } else {
                hall_layout.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(item.getAdOwnerName())) {
                hall_name.setText(item.getAdOwnerName());
            } else {
                hall_name.setText("");
            }
            price_new.setText(String.valueOf(item.getDiscountPrice()));

            if (!TextUtils.isEmpty(item.getPrice())) {
                price_old_layout.setVisibility(View.VISIBLE);
                setPriceText(price_old_layout, price_old_line, price_old, item.getPrice());
            } else {
                price_old_layout.setVisibility(View.GONE);
            }

        } else {
            hall_layout.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(item.getPrice())) {
                price_new.setText(item.getPrice());
            } else {
                price_new.setText(String.valueOf(0));
            }
            // Cleared so that a recycled row from an activity SKU does not carry its old price
            // over.
            price_old.setText("");
            price_old_layout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            sku_name.setText(item.getTitle());
        } else {
            sku_name.setText("");
        }
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            sku_title.setText(item.getSubTitle());
        } else {
            sku_title.setText("");
        }
        ticket_item.setOnClickListener(v -> {
            if (mBuyCallback != null) {
                mBuyCallback.callback(item);
            }
        });
        if(!item.isHasShow()){
            // Marks the SKU as having been displayed at least once.
            item.setHasShow(true);
        }

    }

    public void setBuyCallback(TicketBuyCallback callback) {
        this.mBuyCallback = callback;
    }


    /**
     * Builds the old price as a currency sign at 11dp followed by the price at 14dp, converted to
     * pixels for AbsoluteSizeSpan. The strike line's width is set inside post so that it runs
     * after layout, when the measured width of the old-price area is known. The line's layout
     * params must be RelativeLayout params.
     */
    public void setPriceText(View price_old_layout, View price_old_line, TextView price_old, String price) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString span1 = new SpannableString("¥");
        span1.setSpan(new AbsoluteSizeSpan(ScreentUtils.dip2px(mContext, 11)), 0, span1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(span1);

        SpannableString span2 = new SpannableString(price);
        span2.setSpan(new AbsoluteSizeSpan(ScreentUtils.dip2px(mContext, 14)), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(span2);
        price_old.setText(builder);
        price_old_layout.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) price_old_line.getLayoutParams();
                linearParams.width = price_old_layout.getMeasuredWidth();
                price_old_line.setLayoutParams(linearParams);
            }
        });

    }


    public interface TicketBuyCallback {
        void callback(VideoDetailBean.FilmSku sku);
    }
}

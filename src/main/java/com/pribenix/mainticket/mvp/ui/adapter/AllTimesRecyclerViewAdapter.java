/*
 * Binds one screening row per FilmRoomByPeriod in the all-screenings list. convert fills the
 * times, room name, price and title, then picks the seat-count text and color from roomType,
 * remainingUserNum and roomStatus. It also toggles the background, the divider and the closed
 * overlay from roomStatus, hasLine and isClose. When castData is not empty it calls
 * setPortraitLayout, which stacks up to four cast avatars in the row and joins their nicknames and
 * descriptions with slashes. Taps on times_root go to the adapter's item-child click listener.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ScreentUtils;
import com.pribenix.baseui.view.UserHeadView;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.AllTimesRoomBean;
import com.pribenix.mainticket.view.RichTextView;

import java.util.List;

/**
 * @Dec 全部场次适配器
 */
public class AllTimesRecyclerViewAdapter extends BaseQuickAdapter<AllTimesRoomBean.FilmRoomByPeriod, BaseViewHolder> {

    public AllTimesRecyclerViewAdapter(List<AllTimesRoomBean.FilmRoomByPeriod> data) {
        super(R.layout.all_time_recycler_adapter_view_second, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllTimesRoomBean.FilmRoomByPeriod item) {
        ConstraintLayout times_content = ((ConstraintLayout) holder.getView(R.id.times_content));
        TextView buyView = (TextView) holder.getView(R.id.times_buy);
        //场次已关闭时显示
        TextView fullView = (TextView) holder.getView(R.id.times_history_tv);
        //有分割线
        ImageView imageView = (ImageView) holder.getView(R.id.times_today_divider);
        RelativeLayout portraitLayout = (RelativeLayout) holder.getView(R.id.ll_portrait);
        TextView personName = (TextView) holder.getView(R.id.times_star_name);
        TextView personDescription = (TextView) holder.getView(R.id.times_star_introduce);
        // Sends taps on the whole row to the adapter's item-child click listener instead of
        // handling them here.
        holder.addOnClickListener(R.id.times_root);
        holder.setText(R.id.times_top_tv, item.roomBeignTime)
                .setText(R.id.times_top_time, item.roomCustomBeignDay)
                .setText(R.id.times_detail, item.roomName)
                .setText(R.id.times_price, item.price);
        TextView num = (TextView) holder.getView(R.id.times_num);

        // The order of these checks matters. The sold-out check runs first for every type except
        // 4, so a type-3 room with 0 seats left gets a full label rather than a seat count. A
        // type-3 room with 42 left falls to the next branch and shows the remaining count 42 in
        // the alert color.
        if (item.remainingUserNum <= 0 && 4 != item.roomType) {
            num.setText("0".equals(item.roomStatus) ? "售罄" : "满场");
            num.setTextColor(mContext.getResources().getColor(R.color.color_FF314A));
        } else if (3 == item.roomType && item.remainingUserNum < 100) {
            num.setTextColor(mContext.getResources().getColor(R.color.color_FF314A));
            num.setText("仅余" + item.remainingUserNum + "座");
        } else if (1 == item.roomType || 2 == item.roomType) {
            if (item.remainingUserNum < 10) {
                num.setTextColor(mContext.getResources().getColor(R.color.color_FF314A));
                num.setText("仅余" + item.remainingUserNum + "座");
            } else {
                num.setTextColor(mContext.getResources().getColor(R.color.color_E4CD95));
                num.setText(item.currentUserNum + "/" + item.maxUserNum);
            }
        } else {
            // Type 4 is never marked full above, so it always ends up here and shows only the
            // participant count. Any other type, including type 3 with 100 or more seats left,
            // shows current/max.
            if (4 == item.roomType) {
                num.setTextColor(mContext.getResources().getColor(R.color.color_E4CD95));
                num.setText(item.currentUserNum + "人参与");
            } else {
                num.setTextColor(mContext.getResources().getColor(R.color.color_E4CD95));
                num.setText(item.currentUserNum + "/" + item.maxUserNum);
            }

        }
        ((RichTextView) holder.getView(R.id.times_title)).setText(String.valueOf(item.roomType), item.filmName);
        //全部场次布局显示部分
        if (item != null && item.castData.size() > 0) {
            portraitLayout.setVisibility(View.VISIBLE);
            setPortraitLayout(item.roomType, portraitLayout, personName, personDescription, item.castData);
        } else {
            // Rows are recycled, so avatars inflated for an earlier item must be removed when this
            // item has no cast.
            portraitLayout.removeAllViews();
            portraitLayout.setVisibility(View.GONE);
        }
        // Clears the buy view's text and background on every bind, so a recycled row keeps nothing
        // from its previous item.
        buyView.setText("");
        buyView.setBackground(null);
        // roomStatus "4" or "10" gets a flat color background. Any other status, including null,
        // gets the default drawable.
        if ("4".equals(item.roomStatus) || "10".equals(item.roomStatus)) {
            times_content.setBackgroundColor(mContext.getResources().getColor(R.color.color_80333333));
        } else {
            times_content.setBackground(mContext.getResources().getDrawable(R.drawable.all_times_recycler_item_title_bg));
        }

        // Visibility is set in both branches here and below because holders are reused between
        // items.
        if ("1".equals(item.hasLine)) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (item.isClose) {
            fullView.setVisibility(View.VISIBLE);
        } else {
            fullView.setVisibility(View.GONE);
        }

    }

    /***
     * 显示前四位主创的头像、昵称和简介
     * @param portraitLayout
     * @param personName
     * @param personDescription
     * @param castData
     */
    private void setPortraitLayout(int sortType, RelativeLayout portraitLayout, TextView personName, TextView personDescription, List<AllTimesRoomBean.FilmRoomByPeriod> castData) {
        // Clears earlier avatars first, because the same layout is refilled each time a recycled
        // row is bound.
        portraitLayout.removeAllViews();
        StringBuffer personNameBuffer = new StringBuffer();
        StringBuilder personDescriptionBuffer = new StringBuilder();

        /**
         * 前端无特殊情况,直接取0,1,2,3四个坑位
         */

        for (int i = 0; i < castData.size(); i++) {
            // Caps the avatars at four. With six cast members, only indices 0 to 3 are inflated
            // and joined.
            if (i == 4) {
                break;
            }
            AllTimesRoomBean.FilmRoomByPeriod castDatum = castData.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.all_time_recycler_adapter_view_portarit_layout, null);
            UserHeadView userHeadView = view.findViewById(R.id.times_star);
            userHeadView.setData(castDatum.image, castDatum.userPanelRole, castDatum.color);
            // Only the avatar at the list's last index gets auth size 12; all others get 0.
            if (i == castData.size() - 1) {
                userHeadView.setAuthSize(12);
            } else {
                userHeadView.setAuthSize(0);
            }

            // Each avatar after the first gets a left margin of i*20 dp converted to pixels, for
            // example 60 dp for index 3.
            if (i != 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(userHeadView.getLayoutParams());
                params.leftMargin = ScreentUtils.dip2px(mContext, i * 20);
                userHeadView.setLayoutParams(params);
            }
            portraitLayout.addView(view);
            personNameBuffer.append(castDatum.nickName);
            // A slash follows a non-empty name unless this is the last shown index, min(size, 4) -
            // 1. With the names A, B and C the text becomes A/B/C. An empty name adds no slash.
            // Descriptions follow the same rule below.
            if (!TextUtils.isEmpty(castDatum.nickName) && i != Math.min(castData.size(), 4) - 1)
                personNameBuffer.append("/");
            personDescriptionBuffer.append(castDatum.description);
            if (!TextUtils.isEmpty(castDatum.description) && i != Math.min(castData.size(), 4) - 1)
                personDescriptionBuffer.append("/");
        }

        personName.setText(personNameBuffer);
        personDescription.setText(personDescriptionBuffer);
    }
}

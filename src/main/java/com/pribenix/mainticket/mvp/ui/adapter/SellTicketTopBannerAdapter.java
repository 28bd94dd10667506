/*
 * Shows the ticket page's top banner images as ViewPager pages, one newly inflated view per page,
 * each loading an image and linking to a target when the bean has one. The page view itself is the
 * key object for the pager, which is why isViewFromObject compares identity and destroyItem
 * removes the same object.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jess.arms.utils.Nav;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.TicketShowBean;

import java.util.List;

public class SellTicketTopBannerAdapter extends PagerAdapter {

    private Context mContext;
    private List<TicketShowBean.IndexBean> mList;

    public SellTicketTopBannerAdapter(Context context, List<TicketShowBean.IndexBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // Counts the list as held now, so callers that change the list must notify the pager.
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the root's layout params from XML are not applied until the
        // container adds the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.sell_ticket_recycler_top_viewpager_item, null, false);
        TicketShowBean.IndexBean topBanner = mList.get(position);
        ImageView iv_strip = view.findViewById(R.id.iv_banner);
        // With a null bean or an empty image URL, no image is loaded and the view keeps its layout
        // default.
        if (topBanner != null && !TextUtils.isEmpty(topBanner.adImage)) {
            ImageLoadProxy.into(mContext, topBanner.adImage, mContext.getResources().getDrawable(R.drawable.hor_error_place), iv_strip);
        }
        if (topBanner != null && !TextUtils.isEmpty(topBanner.adJumpLink)) {
            // Taps open the jump link through Nav; pages without a link get no click listener.
            iv_strip.setOnClickListener(v -> Nav.toUri(mContext, topBanner.adJumpLink));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}

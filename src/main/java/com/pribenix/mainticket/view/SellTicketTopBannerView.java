/*
 * Top banner block of the ticket list: a ViewPager of TicketShowBean.IndexBean banners plus an
 * indicator view, stacked vertically. setTopViewData sets visibility from the show bean and copies
 * its banners into mList. It then builds a new SellTicketTopBannerAdapter over that list and
 * replaces the page change listener. The listener tracks the selected page in currentPosition and
 * the last scrolled page in userScrollPagePosition.
 */
package com.pribenix.mainticket.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.TicketShowBean;
import com.pribenix.mainticket.mvp.ui.adapter.SellTicketTopBannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SellTicketTopBannerView extends LinearLayout {


    private Context mContext;
    /**
     * Copy of the banners that backs the adapter; it is cleared and refilled on each
     * setTopViewData call.
     */
    private List<TicketShowBean.IndexBean> mList = new ArrayList<>();
    private ViewPager scTopBannerViewPager;
    private TopBannerIndicatorView scTopIndicator;
    private SellTicketTopBannerAdapter topBannerAdapter;
    private int currentPosition = 0;

    public SellTicketTopBannerView(Context context) {
        super(context);
        this.mContext = context;
        initView();

    }

    public SellTicketTopBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as the root attaches the layout directly, so the returned view is
        // this view and the lookups search its children.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.sell_ticket_recycler_top_view,this);
        scTopBannerViewPager = inflate.findViewById(R.id.sc_top_banner);
        scTopIndicator = inflate.findViewById(R.id.sc_top_indicator);


    }


    /**
     * The indicator is set to GONE in both branches; only the pager's visibility depends on
     * bannerOnOff and the banner list.
     */
    public void setTopViewData(TicketShowBean videoShowABean){
        /*当开关为1且banners中存在值时，显示；否则不显示*/
        if (1 == videoShowABean.bannerOnOff && null != videoShowABean.banners && videoShowABean.banners.size()>0) {
            scTopBannerViewPager.setVisibility(VISIBLE);
            scTopIndicator.setVisibility(GONE);
        } else {
            scTopBannerViewPager.setVisibility(GONE);
            scTopIndicator.setVisibility(GONE);
        }
        // Banners are copied even when the pager is hidden, and a null banners list leaves mList
        // empty.
        mList.clear();
        if (videoShowABean.banners != null) {
            mList.addAll(videoShowABean.banners);
        }
        topBannerAdapter = new SellTicketTopBannerAdapter(mContext,mList);
        scTopBannerViewPager.setAdapter(topBannerAdapter);
        // Keeps every page alive, e.g. 3 banners give a limit of 3; ViewPager raises a limit below
        // 1 to 1, so an empty list still gets 1.
        scTopBannerViewPager.setOffscreenPageLimit(mList.size());
        topBannerAdapter.notifyDataSetChanged();
        // setOnPageChangeListener holds a single listener, so each call replaces the one set by
        // the previous call.
        scTopBannerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the first page currently shown while the pager scrolls.
                userScrollPagePosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                if (currentPosition != position) {
                    currentPosition = position;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {

                    if (currentPosition != userScrollPagePosition) {
                    }
                }
            }
        });
        // The indicator is attached only when the pager is visible and the adapter has at least
        // one page.
        if ((scTopBannerViewPager.getVisibility() == View.VISIBLE) && topBannerAdapter.getCount() > 0) {
            scTopIndicator.attachToViewPager(scTopBannerViewPager);
        }
    }

    private boolean fristScrollFlag=true;
    /**
     * Last position reported by onPageScrolled; it is checked against currentPosition when
     * scrolling settles to idle.
     */
    private int userScrollPagePosition = 0;


}

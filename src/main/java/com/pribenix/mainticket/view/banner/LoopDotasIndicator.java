/*
 * Makes the inherited dot indicator size its dots from an adapter's getRealCount when the pager
 * holds one of the two looping adapter types, instead of from getCount. Any other adapter falls
 * back to its plain page count.
 */
package com.pribenix.mainticket.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

import com.cy.rollpagerview.adapter.LoopPagerAdapter;
import com.cy.rollpagerview.hintview.DotsIndicator;
import com.tmall.ultraviewpager.UltraViewPagerAdapter;

public class LoopDotasIndicator extends DotsIndicator {
    public LoopDotasIndicator(Context context) {
        super(context);
    }

    public LoopDotasIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopDotasIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * viewPager comes from DotsIndicator. It must already have an adapter, because the final
     * branch calls getCount on the adapter without checking it for null.
     */
    @Override
    protected int getRealCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            LoopPagerAdapter loopPagerAdapter = (LoopPagerAdapter) adapter;
            return loopPagerAdapter.getRealCount();
        } else if (adapter instanceof UltraViewPagerAdapter) {
            UltraViewPagerAdapter ultra = (UltraViewPagerAdapter) adapter;
            return ultra.getRealCount();
        } else {
            return adapter.getCount();
        }
    }
}

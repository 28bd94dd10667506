/*
 * Wraps UltraViewPagerView with a scroll switch and a single page listener. The constructor adds
 * one ViewPager listener that forwards scroll, selection and state events to the
 * EasyViewPager.OnPageChangeListener set through addOnViewPageChangeListener. Each new listener
 * replaces the earlier one. While mIsCanScroll is false, touches are neither intercepted nor
 * consumed, and setCurrentItem jumps without animation.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tmall.ultraviewpager.UltraViewPagerAdapter;
import com.tmall.ultraviewpager.UltraViewPagerView;

public class EasyViewPager extends UltraViewPagerView {
    private static final boolean DEFAULT_IS_CAN_SCROLL = true;
    private boolean mIsCanScroll = DEFAULT_IS_CAN_SCROLL;
    private EasyViewPager.OnPageChangeListener onPageChangeListener;

    public EasyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    // Reports the position the pager passes in, which matches positionOffset, as a
                    // real page index (a looping pager passes its inner position).
                    int realCount = getAdapter() instanceof UltraViewPagerAdapter ? ((UltraViewPagerAdapter) getAdapter()).getRealCount() : 0;
                    // For example, with a real count of 5, position 12 is reported as 2. A real
                    // count of 0, or an adapter that is not an UltraViewPagerAdapter, leaves the
                    // position unchanged.
                    onPageChangeListener.onPageScrolled(realCount > 0 ? position % realCount : position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageChangeListener != null) {
                    // Reports getCurrentItem rather than the position argument, so the listener
                    // gets whatever the pager itself holds as current.
                    onPageChangeListener.onPageSelected(getCurrentItem());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void addOnViewPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mIsCanScroll ? false : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mIsCanScroll ? false : super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Ignores the smoothScroll argument; animation follows mIsCanScroll instead.
        super.setCurrentItem(item, mIsCanScroll);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}

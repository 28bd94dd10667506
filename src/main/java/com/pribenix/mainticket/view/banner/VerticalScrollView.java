/*
 * A vertical ticker that the user cannot drag. Rows inflated from a BannerScrollViewItem are
 * stacked in one vertical LinearLayout, and a Handler smooth-scrolls one row further every
 * spentTime milliseconds. setTabAdapter must run before startAutoScroll, because setCurrentItem
 * reads the adapter's size. On reaching the last row, a SCROLL_WHAT_B message 300 ms later jumps
 * back to the top without animation. Detaching cancels both messages, and attaching resumes
 * ticking only after auto-scroll has been started.
 */
package com.pribenix.mainticket.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

    private LinearLayout mLinearLayout;
    BannerScrollViewItem mTabAdapter;
    private int curIndex = 0;
    private int direction = 1;//滚动的方向，1向下，-1向上
    private static final int SCROLL_WHAT = 99;
    private static final int SCROLL_WHAT_B = 999;
    private int spentTime = 3000;//每两个item滚动时间间隔
    MyHandler myHandler;
    private boolean mAutoScrolling = false;

    private double mScrollFactor = 1.0;

    /**
     * Built with no Looper argument, so it runs on the thread that created the view. SCROLL_WHAT
     * advances one row and re-posts itself, so it repeats until removed, while SCROLL_WHAT_B snaps
     * back to the top.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SCROLL_WHAT:
                    setCurrentItem(curIndex + direction);
                    // Clearing pending ticks before re-posting keeps a single SCROLL_WHAT queued,
                    // even if startAutoScroll or onAttachedToWindow has already posted one.
                    myHandler.removeMessages(SCROLL_WHAT);
                    myHandler.sendEmptyMessageDelayed(SCROLL_WHAT, spentTime);
                    break;
                case SCROLL_WHAT_B:
                    scrollTo(0, 0);
                    curIndex = 0;
                    break;
                default:
                    break;
            }
        }
    }

    public VerticalScrollView(Context context) {
        super(context);
        init(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        myHandler = new MyHandler();
    }

    /**
     * An index past the last child gives null and resets to the top instead of scrolling. With
     * mSize 3, rows 0 to 3 exist; arriving at row 3 schedules a jump to row 0 after 300 ms, and
     * the next tick then moves on to row 1.
     */
    public void setCurrentItem(int index) {
        final View view = mLinearLayout.getChildAt(index);
        if (view == null) {
            scrollTo(0, 0);
            curIndex = 0;
            return;
        }
        // Child coordinates are relative to the LinearLayout, which is the scroll content, so the
        // child's Y equals the scroll offset that brings it to the top.
        smoothScrollTo((int) view.getX(), (int) view.getY());
        curIndex = index;
        if (index == mTabAdapter.getSize() - 1) {
            myHandler.sendEmptyMessageDelayed(SCROLL_WHAT_B, 300);
        }
    }

    private void notifyDataSetChanged() {
        mLinearLayout.removeAllViews();
        // getSize includes the extra row, so mSize + 1 rows are inflated. The loop condition
        // already reads mTabAdapter, so it must be non-null here.
        for (int i = 0; i < mTabAdapter.getSize(); i++) {
            if (null != mTabAdapter) {
                addTab(i);
            }
        }
        requestLayout();
    }

    /**
     * Resets to row 0 and posts both messages: the snap-back 300 ms later puts the view at the
     * top, and the first advance follows after spentTime.
     */
    public void startAutoScroll() {
        myHandler.removeMessages(SCROLL_WHAT);
        myHandler.removeMessages(SCROLL_WHAT_B);
        curIndex = 0;
        mAutoScrolling = true;
        myHandler.sendEmptyMessageDelayed(SCROLL_WHAT_B, 300);
        myHandler.sendEmptyMessageDelayed(SCROLL_WHAT, spentTime);
    }

    private void addTab(int position) {
        // The row is inflated against the LinearLayout without attaching, so its layout params
        // come from that parent; it is bound and then appended.
        View layout = LayoutInflater.from(getContext()).inflate(mTabAdapter.mResId, mLinearLayout, false);
        mTabAdapter.getView(layout, position);
        mLinearLayout.addView(layout);
    }

    public void setTabAdapter(BannerScrollViewItem tabAdapter) {
        this.mTabAdapter = tabAdapter;
        notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes every touch without calling ScrollView's handling, so touches never scroll the
        // view; only the handler does.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // curIndex is kept across detach, so ticking resumes from the last row reached.
        if (mAutoScrolling) {
            myHandler.removeMessages(SCROLL_WHAT);
            myHandler.sendEmptyMessageDelayed(SCROLL_WHAT, spentTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing both messages stops the handler from scrolling a view that is no longer
        // attached.
        myHandler.removeMessages(SCROLL_WHAT);
        myHandler.removeMessages(SCROLL_WHAT_B);
        super.onDetachedFromWindow();
    }

}

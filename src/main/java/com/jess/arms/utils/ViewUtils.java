/*
 * Static helpers that answer scroll and visibility questions about a RecyclerView and the views
 * inside it. Edge checks compare screen coordinates or the vertical scroll extent, offset and
 * range. The next-item lookup turns an adapter position into a child index using the
 * LinearLayoutManager's visible range. The two visible-height checks share one static Rect, which
 * each call refills with getLocalVisibleRect before reading it.
 */
package com.jess.arms.utils;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewUtils {

    /**
     * Scratch rectangle shared by isFullDisplay and isInDisplay; each call overwrites it before
     * reading, so calls must not overlap.
     */
    private static Rect mCurrentViewRect = new Rect();

    /**
     * 目标View的顶部是否与RecyclerView的顶部在屏幕上对齐
     */
    public static boolean isSlideToTop(RecyclerView recyclerView, View view) {
        int[] location = new int[2];
        int[] toLocation = new int[2];
        recyclerView.getLocationOnScreen(location);
        view.getLocationOnScreen(toLocation);
        int recyclerTop = location[1];
        int viewTop = toLocation[1];
        // Screen y positions are compared, so only an exact match counts: a view 1 px below the
        // list's top gives differTop 1 and false.
        int differTop = viewTop - recyclerTop;
        return differTop == 0;
    }

    //RecyclerView是否已经滑到最底部
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Extent plus offset reaching the range means the last pixel is visible, e.g. range 2000,
        // extent 800, offset 1200 gives 2000 >= 2000 and true.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    public static <T extends View> T getNextVideoView(RecyclerView list, int position, int viewId) {
        // Returns null when the item after position is not currently laid out on screen; otherwise
        // the child with viewId inside that item.
        View nextView = getNextView(list, position);
        LogUtils.i("ViewUtils", "nextView = " + nextView);
        if (nextView != null) {
            return nextView.findViewById(viewId);
        }
        return null;
    }

    public static View getNextView(RecyclerView listView, int currPosition) {
        if (listView == null)
            return null;
        // The layout manager must be a LinearLayoutManager, whose first and last visible positions
        // map adapter positions to child indexes.
        LinearLayoutManager linearLayout = (LinearLayoutManager) listView.getLayoutManager();
        int firstVisiblePosition = linearLayout.findFirstVisibleItemPosition();
        int nextPosition = currPosition + 1;
        int lastVisiblePosition = linearLayout.findLastVisibleItemPosition();
        int childCount = linearLayout.getChildCount();
        // Children are indexed from the first visible item, e.g. first visible 5, currPosition 6,
        // last visible 9 gives nextPosition 7 and child index 2.
        if (nextPosition >= firstVisiblePosition && nextPosition <= lastVisiblePosition) {
            View nextView = linearLayout.getChildAt(nextPosition - firstVisiblePosition);
            return nextView;
        }
        return null;
    }

    //视频播放控件是否完整显示在屏幕
    public static boolean isFullDisplay(RecyclerView listView, View view) {
        // getLocalVisibleRect fills the rect with the part of the view not clipped, in its own
        // coordinates, so the heights match only when the whole view is showing.
        view.getLocalVisibleRect(mCurrentViewRect);
        int h1 = mCurrentViewRect.bottom - mCurrentViewRect.top;
        int h2 = view.getHeight();
        if (h1 == h2)
            return true;
        else
            return false;
    }

    //控件可见高度乘以比例后是否不超过控件高度
    public static boolean isInDisplay(View view, float percent) {
        view.getLocalVisibleRect(mCurrentViewRect);
        int h1 = mCurrentViewRect.bottom - mCurrentViewRect.top;
        int h2 = view.getHeight();
        LogUtils.i("ViewUtils", "isInDisplay h1=" + h1 * percent + ",h2 = " + h2);
        // For example, 400 px visible with percent 0.5 gives 200, which is <= a height of 800, so
        // true.
        if (h1 * percent <= h2)
            return true;
        else
            return false;
    }
}

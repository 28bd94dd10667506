package com.pribenix.baseui.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Horizontal LayoutManager whose items can repeat without end: with looping on, after the last
 * item comes the first again (and before the first, the last), so scrolling by a small step on a
 * timer makes a marquee. With looping off it is a plain horizontal row.
 */
public class LooperLayoutManager extends RecyclerView.LayoutManager {

    private boolean mLooperEnable = true;

    public void setLooperEnable(boolean looperEnable) {
        mLooperEnable = looperEnable;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() <= 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        for (int i = 0; i < getItemCount() && left <= getWidth() - getPaddingRight(); i++) {
            left += addAt(recycler, i, left, false);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        int travel = fill(dx, recycler);
        if (travel == 0) {
            return 0;
        }
        offsetChildrenHorizontal(-travel);
        recycleHidden(travel, recycler);
        return travel;
    }

    /**
     * Adds items on the side that scrolls into view and returns how far the row may move.
     */
    private int fill(int dx, RecyclerView.Recycler recycler) {
        int start = getPaddingLeft();
        int end = getWidth() - getPaddingRight();
        if (dx > 0) {
            View last = getChildAt(getChildCount() - 1);
            int added = 0;
            int cycleEdge = getDecoratedRight(last);
            while (getDecoratedRight(last) - dx < end) {
                if (added > 0 && added % getItemCount() == 0) {
                    // A whole round of items added no width: nothing to show.
                    if (getDecoratedRight(last) == cycleEdge) {
                        return 0;
                    }
                    cycleEdge = getDecoratedRight(last);
                }
                added++;
                int next = getPosition(last) + 1;
                if (next >= getItemCount()) {
                    if (!mLooperEnable) {
                        return Math.max(0, Math.min(dx, getDecoratedRight(last) - end));
                    }
                    next = 0;
                }
                addAt(recycler, next, getDecoratedRight(last), false);
                last = getChildAt(getChildCount() - 1);
            }
        } else {
            View first = getChildAt(0);
            int added = 0;
            int cycleEdge = getDecoratedLeft(first);
            while (getDecoratedLeft(first) - dx > start) {
                if (added > 0 && added % getItemCount() == 0) {
                    if (getDecoratedLeft(first) == cycleEdge) {
                        return 0;
                    }
                    cycleEdge = getDecoratedLeft(first);
                }
                added++;
                int previous = getPosition(first) - 1;
                if (previous < 0) {
                    if (!mLooperEnable) {
                        return Math.min(0, Math.max(dx, getDecoratedLeft(first) - start));
                    }
                    previous = getItemCount() - 1;
                }
                addAt(recycler, previous, getDecoratedLeft(first), true);
                first = getChildAt(0);
            }
        }
        return dx;
    }

    /**
     * Lays out the item at position with its left edge at x, or its right edge at x when before
     * is set (then it goes in front of the others). Returns its width.
     */
    private int addAt(RecyclerView.Recycler recycler, int position, int x, boolean before) {
        View view = recycler.getViewForPosition(position);
        if (before) {
            addView(view, 0);
        } else {
            addView(view);
        }
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        int height = getDecoratedMeasuredHeight(view);
        int top = getPaddingTop();
        int left = before ? x - width : x;
        layoutDecorated(view, left, top, left + width, top + height);
        return width;
    }

    private void recycleHidden(int dx, RecyclerView.Recycler recycler) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (dx > 0 && getDecoratedRight(child) < getPaddingLeft()) {
                removeAndRecycleView(child, recycler);
            } else if (dx < 0 && getDecoratedLeft(child) > getWidth() - getPaddingRight()) {
                removeAndRecycleView(child, recycler);
            }
        }
    }
}

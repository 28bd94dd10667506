/*
 * Adapts a RecyclerView and the LinearLayoutManager laying it out to ItemsPositionGetter, so that
 * visibility code can pair each laid-out child view with its adapter position.
 */
package com.jess.arms.utils.visibilityitem.scroll_utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ItemsPositionGetter over a RecyclerView laid out by a LinearLayoutManager.
 */
public class RecyclerViewItemPositionGetter implements ItemsPositionGetter {

    private final LinearLayoutManager mLayoutManager;
    private final RecyclerView mRecyclerView;

    /**
     * The layout manager must be the one attached to recyclerView, or the child indexes and the
     * first visible position would describe different lists.
     */
    public RecyclerViewItemPositionGetter(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        mLayoutManager = layoutManager;
        mRecyclerView = recyclerView;
    }

    @Override
    public View getChildAt(int index) {
        return mRecyclerView.getChildAt(index);
    }

    @Override
    public int getFirstVisiblePosition() {
        // Returns RecyclerView.NO_POSITION (-1) when no item is visible.
        return mLayoutManager.findFirstVisibleItemPosition();
    }
}

/*
 * Each time scrolling goes idle, it scans the given adapter positions, maps each one to a child
 * view through the ItemsPositionGetter and asks that position's list item for its visibility
 * percentage. The item, view and position of the winner are kept between calls. The callback is
 * then told to deactivate the previous item first and to activate the new one second.
 */
package com.jess.arms.utils.visibilityitem.calculator;

import android.view.View;

import com.jess.arms.utils.visibilityitem.items.ListItem;
import com.jess.arms.utils.visibilityitem.scroll_utils.ItemsPositionGetter;
import com.jess.arms.utils.visibilityitem.utils.Logger;

import java.util.List;

/**
 * Keeps exactly one active item: when scrolling stops, the most visible item among the given
 * positions becomes active and the previous one is deactivated (through the callback).
 */
public class NormalSingleListViewItemActiveCalculator implements ListItemsVisibilityCalculator {
    private static final String TAG = NormalSingleListViewItemActiveCalculator.class.getSimpleName();

    private final Callback<ListItem> mCallback;
    private final List<? extends ListItem> mListItems;

    private ListItem mCurrentItem;
    private View mCurrentView;
    /**
     * -1 means nothing is active yet; no scanned position can match it.
     */
    private int mCurrentPosition = -1;

    /**
     * listItems is read live: it is the adapter's own data list.
     */
    public NormalSingleListViewItemActiveCalculator(Callback<ListItem> callback, List<? extends ListItem> listItems) {
        mCallback = callback;
        mListItems = listItems;
    }

    @Override
    public void onScrollStateIdle(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition, int lastVisiblePosition) {
        int firstChildPosition = itemsPositionGetter.getFirstVisiblePosition();
        int bestPosition = -1;
        int bestPercents = 0;
        View bestView = null;
        for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
            if (position < 0 || position >= mListItems.size()) {
                continue;
            }
            // Child indexes count from the first attached child, so position 12 with a first
            // visible position of 10 is child 2.
            View view = itemsPositionGetter.getChildAt(position - firstChildPosition);
            if (view == null) {
                continue;
            }
            int percents = mListItems.get(position).getVisibilityPercents(view);
            // The comparison is strict, so on a tie the lower position wins, and an item at 0
            // percent never becomes active.
            if (percents > bestPercents) {
                bestPercents = percents;
                bestPosition = position;
                bestView = view;
            }
        }
        Logger.v(TAG, "onScrollStateIdle, most visible " + bestPosition + " (" + bestPercents + "%)");
        // When no item is visible at all, the current item stays active.
        if (bestView == null) {
            return;
        }
        // The same position with the same view is a no-op; a different view bound at the same
        // position counts as a change and is activated again.
        if (bestPosition == mCurrentPosition && bestView == mCurrentView) {
            return;
        }
        if (mCurrentItem != null && mCurrentView != null) {
            mCallback.deactivateCurrentItem(mCurrentItem, mCurrentView, mCurrentPosition);
        }
        mCurrentItem = mListItems.get(bestPosition);
        mCurrentView = bestView;
        mCurrentPosition = bestPosition;
        mCallback.activateNewCurrentItem(mCurrentItem, mCurrentView, mCurrentPosition);
    }

    /**
     * What activating and deactivating an item does.
     */
    public interface Callback<T extends ListItem> {

        void activateNewCurrentItem(T item, View view, int position);

        void deactivateCurrentItem(T item, View view, int position);
    }
}

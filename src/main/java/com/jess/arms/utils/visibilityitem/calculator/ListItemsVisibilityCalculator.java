package com.jess.arms.utils.visibilityitem.calculator;

import com.jess.arms.utils.visibilityitem.scroll_utils.ItemsPositionGetter;

/**
 * Decides which list item is active once scrolling stops.
 */
public interface ListItemsVisibilityCalculator {

    /**
     * Looks at the adapter positions firstVisiblePosition..lastVisiblePosition and activates the
     * most visible one.
     */
    void onScrollStateIdle(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition, int lastVisiblePosition);
}

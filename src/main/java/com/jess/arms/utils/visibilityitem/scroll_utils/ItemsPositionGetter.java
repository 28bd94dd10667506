package com.jess.arms.utils.visibilityitem.scroll_utils;

import android.view.View;

/**
 * Access to the laid-out child views of a list: child index 0 shows adapter position
 * getFirstVisiblePosition().
 */
public interface ItemsPositionGetter {

    View getChildAt(int index);

    int getFirstVisiblePosition();
}

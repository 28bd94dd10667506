package com.jess.arms.utils.visibilityitem.items;

import android.view.View;

/**
 * A list entry whose view can be measured for visibility and made the active one (e.g. the video
 * that plays).
 */
public interface ListItem {

    /**
     * How much of view is on screen, 0 to 100.
     */
    int getVisibilityPercents(View view);

    /**
     * This item became the active one.
     */
    void setActive(View newActiveView, int newActiveViewPosition);

    /**
     * This item stopped being the active one.
     */
    void deactivate(View currentView, int position);
}

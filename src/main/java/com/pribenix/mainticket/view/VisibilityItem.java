/*
 * Reports how much of a list item view is on screen and forwards activation changes to a callback
 * stored at bind time.
 */
package com.pribenix.mainticket.view;

import android.graphics.Rect;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.visibilityitem.items.ListItem;

public class VisibilityItem implements ListItem {

    private static final String TAG = VisibilityItem.class.getSimpleName();
    private String mTitle;
    private final Rect mCurrentViewRect = new Rect();
    private ItemCallback mItemCallback;

    public void onBindViewHolder(BaseViewHolder holder, int position, ItemCallback itemCallback) {

        this.mItemCallback = itemCallback;
    }

    @Override
    public int getVisibilityPercents(View view) {

        // Fills the shared rect with the visible part of the view in its own coordinates. The two
        // helper checks read this rect, so they are valid only right after this call.
        view.getLocalVisibleRect(mCurrentViewRect);
        final int height = view.getHeight();

        int percents = 100;
        if (height != 0) {
            // Top clipping is checked first. Example: height 200 with visible top 50 gives
            // (200-50)*100/200 = 75, and visible bottom 120 with top 0 gives 60. A fully shown
            // view or a zero height keeps 100.
            if (viewIsPartiallyHiddenTop()) {
                // view is partially hidden behind the top edge
                percents = (height - mCurrentViewRect.top) * 100 / height;
            } else if (viewIsPartiallyHiddenBottom(height)) {
                percents = mCurrentViewRect.bottom * 100 / height;
            }
        }

        return percents;
    }

    private boolean viewIsPartiallyHiddenBottom(int height) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        // Until onBindViewHolder sets a callback, activation and deactivation do nothing.
        if(mItemCallback != null)
            mItemCallback.onActiveViewChangedActive(newActiveView, newActiveViewPosition);
    }

    @Override
    public void deactivate(View currentView, int position) {
        if(mItemCallback != null)
            mItemCallback.onDeactivateViewChangedDeactivate(currentView, position);
    }

    public interface ItemCallback{
        public void onActiveViewChangedActive(View newActiveView, int newActiveViewPosition) ;
        public void onDeactivateViewChangedDeactivate(View view, int position);
    }
}

package com.pribenix.mainticket.bean;

import android.graphics.Rect;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.visibilityitem.items.ListItem;
import com.pribenix.mainticket.view.VisibilityItem;

/**
 * Base for list items whose on-screen share is measured; the callback stored at bind time receives
 * activate and deactivate events.
 */
public class NormalVisibilityItem implements ListItem {
    private static final String TAG = VisibilityItem.class.getSimpleName();

    private ItemCallback mItemCallback;
    private String mTitle;

    /**
     * Reused by every getVisibilityPercents call and overwritten each time, so no rect is
     * allocated while scrolling.
     */
    private final Rect mCurrentViewRect = new Rect();

    public void onBindViewHolder(BaseViewHolder holder, int position, ItemCallback onActiveViewChanged) {

        mItemCallback = onActiveViewChanged;
    }

    @Override
    public int getVisibilityPercents(final View view) {
        // Assumed fully visible unless a clipped edge is found. Example: height 200 with visible
        // top 50 gives (200-50)*100/200 = 75; visible bottom 120 gives 120*100/200 = 60.
        int percents = 100;

        view.getLocalVisibleRect(mCurrentViewRect);
        final int height = view.getHeight();

        // The top edge is checked first, so a view clipped at both edges reports only the top
        // loss.
        if (viewIsPartiallyHiddenTop()) {
            // view is partially hidden behind the top edge
            percents = (height - mCurrentViewRect.top) * 100 / height;
        } else if (viewIsPartiallyHiddenBottom(height)) {
            percents = mCurrentViewRect.bottom * 100 / height;
        }

        return percents;
    }

    @Override
    public void setActive(final View view, final int index) {
        // The callback stays null until onBindViewHolder runs; before that, activation changes are
        // ignored.
        if (mItemCallback != null) {
            mItemCallback.onActiveViewChangedActive(view, index);
        }
    }

    private boolean viewIsPartiallyHiddenBottom(final int height) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    @Override
    public void deactivate(final View view, final int index) {
        if (mItemCallback != null) {
            mItemCallback.onDeactivateViewChangedDeactivate(view, index);
        }
    }

    public interface ItemCallback {
        /**
         * Called by user of this library, implementation depends on role of list
         *
         * @param newActiveView new active view
         * @param newActiveViewPosition     adapter position
         */
        void onActiveViewChangedActive(View newActiveView, final int newActiveViewPosition);

        /**
         * Called by user of this library, implementation depends on role of list
         *
         * @param view view
         * @param position adapter position
         */
        void onDeactivateViewChangedDeactivate(View view, final int position);
    }
}

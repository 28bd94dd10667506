/*
 * Adds 30dp below every item and 8dp to the left of each item from position 2 on.
 */
package com.pribenix.mainticket.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.utils.BaseSystemUtils;

public class TicketFristItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildLayoutPosition gives the item's layout position in the adapter, so the first two
        // data items get no left offset whichever children are on screen.
        outRect.bottom = BaseSystemUtils.dip2px(parent.getContext(),30);
        // No left spacing for the first two items
        if (parent.getChildLayoutPosition(view) == 0||parent.getChildLayoutPosition(view) == 1)
            outRect.left = 0;
        else
            outRect.left = BaseSystemUtils.dip2px(parent.getContext(),8);
    }
}

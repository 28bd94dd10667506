/*
 * Gives each RecyclerView item a left gap of the given space, except the item at layout position
 * 0, which gets none; other sides stay unchanged.
 */
package com.pribenix.mainticket.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceVideoStillsImgDecoration extends RecyclerView.ItemDecoration {
    private int space;
    public SpaceVideoStillsImgDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view  , RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = 0;
        }
    }
}

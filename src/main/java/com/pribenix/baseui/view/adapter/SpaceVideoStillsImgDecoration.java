/*
 * Gives every RecyclerView item a fixed right gap, except the item at layout position 2, which
 * gets no right gap.
 */
package com.pribenix.baseui.view.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceVideoStillsImgDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceVideoStillsImgDecoration(int space){
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
        // Position 2 is the third item, so only that one item loses its trailing space; every
        // other position, including later ones, keeps it.
        if(parent.getChildLayoutPosition(view) == 2){
            outRect.right = 0;
        }
    }
}

/*
 * An item decoration that puts a fixed top gap above every RecyclerView item except the one at
 * layout position 0, so the gap falls only between items.
 */
package cn.melvono.dy.motv.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VideoBuyListItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels, since Rect offsets are in pixels.
     */
    private int space;

    public VideoBuyListItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;
        // 第一个item上方不留间距
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = 0;
        }
    }
}

/*
 * Spaces the items of a RecyclerView in an alternating left/right pattern. Position 0 gets no
 * offsets from this decoration. Positions 1 and 2 sit flush at the top, and every later item gets
 * a 15dp top gap.
 */
package cn.melvono.dy.motv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.utils.SystemUtils;

/**
 * 根据实际情况，间隔个别item
 */
public class TicketFristItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For position 0 outRect is left untouched.
        if (parent.getChildLayoutPosition(view) != 0) {
            Context context = parent.getContext();
            //第1、2项距离顶部为 0
            if (parent.getChildLayoutPosition(view) == 2 || parent.getChildLayoutPosition(view) == 1) {
                outRect.top = 0;
            } else {
                //其余项距离顶部 15dp
                outRect.top = SystemUtils.dip2px(context, 15);
            }
            // Odd positions get 9dp on the left and 6dp on the right, and even positions from 2
            // get the mirror. For example, position 3 gets top 15dp, left 9dp and right 6dp.
            if (parent.getChildLayoutPosition(view) % 2 == 1) {
                //奇数项距离左边 9 右边 6
                outRect.left = SystemUtils.dip2px(context, 9);
                outRect.right = SystemUtils.dip2px(context, 6);
            } else {
                outRect.left = SystemUtils.dip2px(context, 6);
                outRect.right = SystemUtils.dip2px(context, 9);
            }

        }
    }
}

/*
 * Gives each carousel child a scale and a shift from its distance to the center. The scale is
 * exactly 1 at the center and falls toward 0 as the distance grows. The child then moves along the
 * scroll axis by half of the size it lost, with the sign of its offset.
 */
package cn.melvono.dy.motv.mvp.ui.adapter.carousel;

import android.view.View;

/**
 * 界面变幻
 * <p>
 */

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    /**
     * Multiplies the child's distance before scaling. Because the scale falls as the product
     * grows, a larger value shrinks off-center items faster.
     */
    private float diffDatum; // 差距基准(数字越小,差距越大)

    public CarouselZoomPostLayoutListener(float diffDatum) {
        this.diffDatum = diffDatum;
    }


    @Override
    public ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        double abs = Math.abs(diffDatum * itemPositionToCenterDiff);
        // 2/π·atan maps 1 + abs from [1, ∞) onto [0.5, 1), so the scale runs from 1 down toward 0.
        // With abs = 0, atan(1) = π/4 and the scale is 1. With abs = 1, atan(2) ≈ 1.107 and the
        // scale is about 0.59.
        float scale = (float) (2 * (1 - (2 / Math.PI) * StrictMath.atan(1 + abs)));
        float dx = 0;
        float dy = 0;
        // Orientation 1 is RecyclerView's VERTICAL, so only the y shift is set there and only x
        // otherwise.
        if (1 == orientation) {
            // Half the height lost to scaling, signed like the offset. At the center both factors
            // are 0, so there is no shift.
            dy = child.getMeasuredHeight() * (1 - scale) / 2 * Math.signum(itemPositionToCenterDiff);
        } else {
            dx = child.getMeasuredWidth() * (1 - scale) / 2 * Math.signum(itemPositionToCenterDiff);
        }

        return new ItemTransformation(scale, scale, dx, dy);
    }
}

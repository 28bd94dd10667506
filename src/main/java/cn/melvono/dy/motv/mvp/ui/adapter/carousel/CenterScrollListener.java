/*
 * Snaps a carousel to its center item after a user scroll ends. A drag or a fling arms the snap.
 * At the next idle state the view smooth-scrolls by the offset that CarouselLayoutManager reports,
 * on the axis of its orientation. mAutoSet holds the armed state between calls.
 */
package cn.melvono.dy.motv.mvp.ui.adapter.carousel;

import android.support.v7.widget.RecyclerView;

/**
 * 添加滚动中间监听器
 * <p>
 */

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    /**
     * True means no snap is pending. Only a drag or a settle clears it.
     */
    private boolean mAutoSet = true;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With any other layout manager the listener stays disarmed and does nothing.
        if (!(layoutManager instanceof CarouselLayoutManager)) {
            mAutoSet = true;
            return;
        }
        final CarouselLayoutManager lm = (CarouselLayoutManager) layoutManager;
        if (!mAutoSet && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Signed distance from the current center view to the center, used as-is for the
            // scroll.
            final int scrollN = lm.getOffsetCenterView();
            if (lm.getOrientation() == RecyclerView.HORIZONTAL) {
                recyclerView.smoothScrollBy(scrollN, 0);
            } else {
                recyclerView.smoothScrollBy(0, scrollN);
            }
            // Disarms before the next state change arrives.
            mAutoSet = true;
        }
        // 1 and 2 are SCROLL_STATE_DRAGGING and SCROLL_STATE_SETTLING. The settle started by the
        // snap's own smoothScrollBy also matches, so the following idle runs another snap by
        // whatever offset remains.
        if (1 == newState || 2 == newState) {
            mAutoSet = false;
        }
    }

}

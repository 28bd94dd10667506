/*
 * Base class that lets a data item measure how much of its row view is on screen and react to it.
 * getVisibilityPercents computes a percentage, fires a one-shot callback when visibility drops
 * below half, and, for rows holding the ticket_vp banner pager, stops or resumes its videos.
 * setActive and deactivate forward to the ItemCallback that onBindViewHolder stored, so no
 * callback fires before binding. All state, including the reused Rect and the transition latches,
 * lives on the item instance.
 */
package cn.melvono.dy.motv.bean;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.ui.adapter.TicketTopPagerAdapter;
import cn.melvono.dy.motv.widget.visibilityitem.items.ListItem;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cy.rollpagerview.CYRollPagerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class VisibilityItem implements ListItem {
    private static final String TAG = VisibilityItem.class.getSimpleName();
    /**
     * Every getLocalVisibleRect call in either method overwrites this, so its values hold only for
     * the view just measured.
     */
    private final Rect mCurrentViewRect = new Rect();
    private String mTitle;
    private ItemCallback mItemCallback;
    /**
     * This latch pair makes the below-half callback fire once per drop under 50 percent. It
     * re-arms only after the item is measured at 50 or more.
     */
    private boolean isExecuted_0 = false;
    private boolean isExecuted_1 = false;

    /**
     * Keeps only the callback; helper and position are ignored. Until this runs, no ItemCallback
     * event is delivered.
     */
    public void onBindViewHolder(BaseViewHolder helper, int position, ItemCallback callback) {

        this.mItemCallback = callback;
    }

    @Override
    public int getVisibilityPercents(View view) {
        int percents = 100;

        // Fills the rect with the view's visible part in its own coordinates, so a clipped top
        // shows as top greater than 0 and a clipped bottom as bottom less than height.
        view.getLocalVisibleRect(mCurrentViewRect);

        final int height = view.getHeight();

        // Worked example with height 400: top 100 gives (400-100)*100/400 = 75; otherwise, bottom
        // 120 gives 120*100/400 = 30; an unclipped view keeps 100. Integer division truncates.
        if (viewIsPartiallyHiddenTop()) {
            percents = (height - mCurrentViewRect.top) * 100 / height;
        } else if (viewIsPartiallyHiddenBottom(height)) {
            percents = mCurrentViewRect.bottom * 100 / height;
        }
        // Both side effects run on every measurement, before the value is returned.
        onVisibilityView(view, percents);
        setVisibilityPercentsText(view, percents);
        return percents;
    }

    private void onVisibilityView(View view, int percents) {
        // The event always reports 0, not the measured percent. With no callback bound, the else
        // branch runs and only resets the latches.
        if (mItemCallback != null && percents < 50) {
            if (!isExecuted_0) {
                mItemCallback.onVisibilityView(view, 0);
                isExecuted_0 = true;
                isExecuted_1 = false;
            }
        } else {
            if (!isExecuted_1) {
                isExecuted_0 = false;
                isExecuted_1 = true;
            }
        }
    }

    // 轮播图滚出或回到可见区域时，暂停或恢复其中的视频播放
    private void setVisibilityPercentsText(View view, final int percents) {
        if (view instanceof LinearLayout) {
            view.getLocalVisibleRect(mCurrentViewRect);

            // Only rows that contain the banner pager go further; every other row returns here.
            final CYRollPagerView rollPagerView = view.findViewById(R.id.ticket_vp);
            if (rollPagerView == null) {
                return;
            }
            // The cast expects the pager's adapter to be a TicketTopPagerAdapter. resumeAuto runs
            // on every measurement, not only on transitions.
            TicketTopPagerAdapter adapter = (TicketTopPagerAdapter) rollPagerView.getViewPager().getAdapter();
            adapter.resumeAuto();

            // The pager counts as out of view once the visible area starts at or below its height.
            // For example, a pager 300 high with a visible top of 320 has scrolled off.
            if (mCurrentViewRect.top >= rollPagerView.getViewPager().getHeight()) {
                if (view.getHeight() - mCurrentViewRect.bottom > 0) {//滚出界面
                    GSYVideoManager.releaseAllVideos();
                }
                // state_0 and state_1 make each hide or show call happen once per transition
                // instead of on every measurement.
                if (!state_0) {
                    onVisibility(false, adapter, percents);
                    state_1 = false;
                    state_0 = true;
                }

            } else {
                if (!state_1) {
                    onVisibility(true, adapter, percents);
                    state_0 = false;
                    state_1 = true;
                }
            }
        }
    }

    boolean state_0 = false;
    boolean state_1 = false;
    boolean state_2 = true;

    /**
     * Hiding marks the adapter invisible and stops all GSY videos; showing marks it visible and
     * restarts the adapter's current video. percents is not used.
     */
    private void onVisibility(boolean show, TicketTopPagerAdapter adapter, int percents) {
        if (!show) {
            adapter.setVisible(false);
            GSYVideoManager.releaseAllVideos();
        } else {
            adapter.setVisible(true);
            adapter.autoPlayer(adapter.getCurrentNormalVideo());
        }
    }


    private boolean viewIsPartiallyHiddenBottom(int height) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    /**
     * Forwards activation only when a callback has been bound; deactivate below follows the same
     * rule.
     */
    @Override
    public void setActive(View newActiveView, int newActiveViewPosition) {
        if (mItemCallback != null) {
            mItemCallback.onActiveViewChangedActive(newActiveView, newActiveViewPosition);
        }
    }

    @Override
    public void deactivate(View currentView, int position) {
        if (mItemCallback != null) {
            mItemCallback.onDeactivateViewChangedDeactivate(currentView, position);
        }
    }


    /**
     * Receives activation changes and the below-half event; this class only ever passes 0 to
     * onVisibilityView.
     */
    public interface ItemCallback {
        void onActiveViewChangedActive(View newActiveView, int newActiveViewPosition);

        void onDeactivateViewChangedDeactivate(View currentView, int position);

        void onVisibilityView(View currentView, int percents);

    }
}

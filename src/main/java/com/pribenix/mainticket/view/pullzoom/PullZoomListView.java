/*
 * Wraps a ListView in a frame and adds an empty header row as its first item. A touch listener on
 * the list watches vertical drags. When the list is at its top and the finger moves down, the
 * listener takes over the gesture and grows the header by half the drag distance. On release, an
 * animator shrinks the header back to its rest height. Stretching works only after
 * setHeaderLayoutParams() sets a positive height.
 */
package com.pribenix.mainticket.view.pullzoom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose first row is an empty header (what lies behind the list shows through it).
 * Pulling down while the list is at its top stretches the header; letting go springs it back.
 */
public class PullZoomListView extends FrameLayout {

    private final ListView roomView;
    private final FrameLayout headerView;
    /**
     * Rest height of the header; a value of 0, or a negative LayoutParams constant such as
     * MATCH_PARENT, keeps stretching off.
     */
    private int headerHeight = 0;
    private boolean isPullEnable = true;
    private boolean isHeadHide = false;
    /**
     * A value of -1 marks that no drag is being tracked.
     */
    private float lastY = -1;
    private boolean zooming = false;

    public PullZoomListView(Context context) {
        this(context, null);
    }

    public PullZoomListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullZoomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roomView = new ListView(context);
        roomView.setDivider(null);
        roomView.setOverScrollMode(OVER_SCROLL_NEVER);
        headerView = new FrameLayout(context);
        roomView.addHeaderView(headerView);
        // When onListTouch returns true, it consumes the event so the list does not scroll while
        // the header grows; when it returns false, the list handles the event normally.
        roomView.setOnTouchListener((v, event) -> onListTouch(event));
        addView(roomView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The list itself, for scroll listeners and further header views.
     */
    public ListView getRoomView() {
        return roomView;
    }

    public void setAdapter(ListAdapter adapter) {
        roomView.setAdapter(adapter);
    }

    /**
     * Size of the header at rest.
     */
    public void setHeaderLayoutParams(AbsListView.LayoutParams params) {
        headerHeight = params.height;
        headerView.setLayoutParams(params);
    }

    /**
     * Whether pulling down stretches the header.
     */
    public void setIsPullEnable(boolean isPullEnable) {
        this.isPullEnable = isPullEnable;
    }

    /**
     * true while the header is scrolled out of sight; it is not stretched then.
     */
    public void setIsHeadHide(boolean isHeadHide) {
        this.isHeadHide = isHeadHide;
    }

    private boolean atTop() {
        // The list is at its top when the header row is the first visible item and its top edge
        // has not scrolled above the list.
        return roomView.getFirstVisiblePosition() == 0
                && (roomView.getChildCount() == 0 || roomView.getChildAt(0).getTop() >= 0);
    }

    private boolean onListTouch(MotionEvent event) {
        if (!isPullEnable || isHeadHide || headerHeight <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Covers a move whose down event was not seen, so the first delta is zero instead
                // of a jump.
                if (lastY < 0) {
                    lastY = event.getY();
                }
                float dy = event.getY() - lastY;
                lastY = event.getY();
                int current = headerView.getLayoutParams().height;
                // Half the finger movement becomes header growth: from a 300 px header, a 40 px
                // pull gives 320. Once zooming, upward moves shrink the header until it would drop
                // below its rest height.
                if ((zooming || (dy > 0 && atTop())) && current + dy / 2 >= headerHeight) {
                    if (!zooming) {
                        // Once, when the stretch begins, a copy of the event turned into a cancel
                        // tells the list to drop its own tracking of this gesture.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        roomView.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    zooming = true;
                    setHeaderHeight((int) (current + dy / 2));
                    return true;
                }
                if (zooming) {
                    zooming = false;
                    // When pushed below rest, the header is pinned to its rest height and the
                    // event falls through so the list scrolls again.
                    setHeaderHeight(headerHeight);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (zooming) {
                    zooming = false;
                    springBack();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.height = height;
        headerView.setLayoutParams(params);
    }

    private void springBack() {
        // Animates from the current stretched height back to rest over 200 ms, applying each frame
        // through setHeaderHeight().
        ValueAnimator animator = ValueAnimator.ofInt(headerView.getLayoutParams().height, headerHeight);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> setHeaderHeight((int) animation.getAnimatedValue()));
        animator.start();
    }
}

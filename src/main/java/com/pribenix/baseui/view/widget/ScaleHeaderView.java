package com.pribenix.baseui.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-zoom header. The first child is the header (a picture); the other children hold the
 * scrolling content. When the content is at its top, pulling down enlarges the header (about its
 * centre, up to 1 + getmMaxScale()) and reports how far its lower edge moved through MoveListener;
 * letting go springs it back.
 */
public class ScaleHeaderView extends FrameLayout {

    public interface MoveListener {
        /**
         * @param dy how far, in pixels, the lower edge of the header has moved down (0 when back)
         */
        void onMove(int dy);
    }

    private static final float DEFAULT_MAX_SCALE = 0.4f;
    /** pulled distance per finger distance */
    private static final float DAMPING = 0.5f;
    private static final long RESTORE_DURATION = 250;

    private final int mTouchSlop;
    private float mMaxScale = DEFAULT_MAX_SCALE;
    private MoveListener mMoveListener;

    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mPulling;
    private float mPulled;
    private ValueAnimator mRestoreAnimator;

    public ScaleHeaderView(Context context) {
        this(context, null);
    }

    public ScaleHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getHeaderView() {
        return getChildAt(0);
    }

    /**
     * The most the header grows by, as a fraction of its size (0.4 = up to 140 %).
     */
    public float getmMaxScale() {
        return mMaxScale;
    }

    public void setMoveListener(MoveListener moveListener) {
        mMoveListener = moveListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && dy > Math.abs(dx) && !contentCanScrollUp()) {
                    mPulling = true;
                    mLastY = ev.getY();
                    if (mRestoreAnimator != null) {
                        mRestoreAnimator.cancel();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mPulled = Math.max(0, mPulled + (ev.getY() - mLastY) * DAMPING);
                mLastY = ev.getY();
                applyPull(mPulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                restore();
                return true;
            default:
                return true;
        }
    }

    private void applyPull(float pulled) {
        View header = getHeaderView();
        if (header == null || header.getHeight() == 0) {
            return;
        }
        // Scaled about its centre, the header's lower edge moves by height * (scale - 1) / 2.
        float grow = Math.min(2f * pulled / header.getHeight(), mMaxScale);
        header.setScaleX(1f + grow);
        header.setScaleY(1f + grow);
        if (mMoveListener != null) {
            mMoveListener.onMove((int) (header.getHeight() * grow / 2f));
        }
    }

    private void restore() {
        if (mPulled <= 0) {
            return;
        }
        mRestoreAnimator = ValueAnimator.ofFloat(mPulled, 0f);
        mRestoreAnimator.setDuration(RESTORE_DURATION);
        mRestoreAnimator.addUpdateListener(animation -> {
            mPulled = (float) animation.getAnimatedValue();
            applyPull(mPulled);
        });
        mRestoreAnimator.start();
    }

    private boolean contentCanScrollUp() {
        for (int i = 1; i < getChildCount(); i++) {
            if (canScrollUp(getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}

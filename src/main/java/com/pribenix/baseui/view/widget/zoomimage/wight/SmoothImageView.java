package com.pribenix.baseui.view.widget.zoomimage.wight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.pribenix.baseui.view.widget.zoomimage.PhotoViewAttacher;

/**
 * Zoomable picture (see PhotoViewAttacher) that can also be dragged away: pulled down while not
 * zoomed it follows the finger, shrinks, and reports a falling backdrop alpha (255..0); let go far
 * enough it closes with transformOut, otherwise it springs back. transformIn / transformOut
 * animate it out of and back into a thumbnail's screen rectangle (or the centre without one);
 * the end of transformOut is reported to the OnTransformOutListener.
 */
public class SmoothImageView extends AppCompatImageView {

    public interface OnAlphaChangeListener {
        /**
         * @param alpha backdrop alpha, 0..255
         */
        void onAlphaChange(int alpha);
    }

    public interface OnTransformOutListener {
        void onTransformOut();
    }

    private static final long TRANSFORM_DURATION = 300;
    /** how far (as a part of the height) a drag must go to close */
    private static final float DISMISS_FRACTION = 1f / 6f;
    private static final float MIN_DRAG_SCALE = 0.5f;

    private final PhotoViewAttacher mAttacher;
    private final int mTouchSlop;
    private OnAlphaChangeListener mAlphaChangeListener;
    private OnTransformOutListener mTransformOutListener;
    private Rect mThumbRect;

    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private boolean mAnimating;
    private int mAlpha = 255;

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAttacher = new PhotoViewAttacher(this);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        mAttacher.setOnViewTapListener(listener);
    }

    public void setAlphaChangeListener(OnAlphaChangeListener listener) {
        mAlphaChangeListener = listener;
    }

    public void setTransformOutListener(OnTransformOutListener listener) {
        mTransformOutListener = listener;
    }

    /**
     * The thumbnail's rectangle on screen that transformIn starts from and transformOut returns to.
     */
    public void setThumbRect(Rect thumbRect) {
        mThumbRect = thumbRect;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mAnimating) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                if (!mDragging && event.getPointerCount() == 1 && mAttacher.getScale() <= 1.01f
                        && dy > mTouchSlop && dy > Math.abs(dx)) {
                    mDragging = true;
                    // The zoom handling sees the gesture end here.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    drag(dx, dy);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (event.getRawY() - mDownY > getHeight() * DISMISS_FRACTION) {
                        transformOut();
                    } else {
                        restore();
                    }
                    return true;
                }
                break;
            default:
                if (mDragging) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void drag(float dx, float dy) {
        float progress = Math.max(0f, Math.min(1f, dy / getHeight()));
        float scale = Math.max(MIN_DRAG_SCALE, 1f - progress);
        setTranslationX(dx);
        setTranslationY(Math.max(0f, dy));
        setScaleX(scale);
        setScaleY(scale);
        setBackdropAlpha((int) (255 * Math.max(0f, 1f - progress * 2f)));
    }

    private void restore() {
        animateTo(0f, 0f, 1f, 255, null);
    }

    /**
     * Grows the picture out of the thumbnail rectangle (or the centre) to its place.
     */
    public void transformIn(Rect thumbRect) {
        if (thumbRect != null) {
            mThumbRect = thumbRect;
        }
        float[] target = thumbTarget();
        setTranslationX(target[0]);
        setTranslationY(target[1]);
        setScaleX(target[2]);
        setScaleY(target[2]);
        setBackdropAlpha(0);
        animateTo(0f, 0f, 1f, 255, null);
    }

    /**
     * Shrinks the picture back into the thumbnail rectangle (or the centre), then reports
     * onTransformOut.
     */
    public void transformOut() {
        float[] target = thumbTarget();
        animateTo(target[0], target[1], target[2], 0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mTransformOutListener != null) {
                    mTransformOutListener.onTransformOut();
                }
            }
        });
    }

    /**
     * Translation x, y and scale that put the shown picture over the thumbnail rectangle.
     */
    private float[] thumbTarget() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Take out the view's own translation and scale so the location is that of the resting view.
        location[0] -= Math.round(getTranslationX() + getPivotX() * (1f - getScaleX()));
        location[1] -= Math.round(getTranslationY() + getPivotY() * (1f - getScaleY()));
        RectF shown = mAttacher.getDisplayRect();
        float shownWidth = shown != null && shown.width() > 0 ? shown.width() : getWidth();
        float shownCenterX = location[0] + (shown != null ? shown.centerX() : getWidth() / 2f);
        float shownCenterY = location[1] + (shown != null ? shown.centerY() : getHeight() / 2f);
        if (mThumbRect == null || shownWidth <= 0) {
            return new float[]{0f, 0f, 0f};
        }
        float scale = mThumbRect.width() / shownWidth;
        // Scaling happens about the view centre; the picture centre moves with it.
        float viewCenterX = location[0] + getWidth() / 2f;
        float viewCenterY = location[1] + getHeight() / 2f;
        float x = mThumbRect.exactCenterX() - viewCenterX - (shownCenterX - viewCenterX) * scale;
        float y = mThumbRect.exactCenterY() - viewCenterY - (shownCenterY - viewCenterY) * scale;
        return new float[]{x, y, scale};
    }

    private void animateTo(final float x, final float y, final float scale, final int alpha, Animator.AnimatorListener end) {
        final float startX = getTranslationX();
        final float startY = getTranslationY();
        final float startScale = getScaleX();
        final int startAlpha = mAlpha;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(TRANSFORM_DURATION);
        animator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            setTranslationX(startX + (x - startX) * f);
            setTranslationY(startY + (y - startY) * f);
            setScaleX(startScale + (scale - startScale) * f);
            setScaleY(startScale + (scale - startScale) * f);
            setBackdropAlpha((int) (startAlpha + (alpha - startAlpha) * f));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimating = false;
            }
        });
        if (end != null) {
            animator.addListener(end);
        }
        animator.start();
    }

    private void setBackdropAlpha(int alpha) {
        mAlpha = alpha;
        if (mAlphaChangeListener != null) {
            mAlphaChangeListener.onAlphaChange(alpha);
        }
    }
}

/*
 * Draws an on/off toggle and keeps its state in mChecked, while mProgress (0 to 1) drives
 * everything drawn: onDraw blends the track colour from the off colour to the on colour by
 * mProgress and places the thumb the same fraction of the way along the track. A tap calls toggle,
 * which goes through setChecked; setChecked ignores a call that changes nothing, otherwise stores
 * the state, starts the slide and then tells the listener. Detaching from the window stops any
 * slide and snaps mProgress to the end that matches mChecked.
 */
package com.pribenix.baseui.view.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

import com.pribenix.baseui.R;

/**
 * An on/off toggle: a rounded track with a round thumb that slides across when the switch is
 * tapped or set. The listener hears every change of state, whether from a tap or from
 * setChecked.
 */
public class SwitchButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private static final int DEFAULT_WIDTH_DP = 51;
    private static final int DEFAULT_HEIGHT_DP = 31;
    private static final long ANIM_DURATION = 200;
    private static final ArgbEvaluator ARGB = new ArgbEvaluator();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();
    private final int mOnColor;
    private final int mOffColor;
    private final int mThumbColor;
    /**
     * The thumb's radius is the track's half-height minus this inset, so a 2 dp ring of track
     * colour shows all round the thumb.
     */
    private final float mThumbInset;

    private boolean mChecked;
    /** 0 = thumb at the off end, 1 = at the on end */
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOnColor = ContextCompat.getColor(context, R.color.baseui_switch_on);
        mOffColor = ContextCompat.getColor(context, R.color.baseui_switch_off);
        mThumbColor = ContextCompat.getColor(context, R.color.baseui_switch_thumb);
        mThumbInset = dp(2);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning here means no slide is restarted and the listener never hears of a change that
        // did not happen.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        animateThumb(checked ? 1f : 0f);
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    private void animateThumb(float target) {
        // Only one animator may write mProgress at a time. The new one starts from wherever the
        // thumb is now, so reversing mid-slide goes straight back: a tap at progress 0.6 while
        // turning on runs 0.6 to 0 over the full 200 ms.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // A view that is not on screen has nothing to animate, so the thumb jumps to its end at
        // once; setChecked called before the view is shown therefore draws the final position.
        if (!isAttachedToWindow()) {
            mProgress = target;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 51 x 31 dp plus padding; resolveSize lets an exact or at-most limit from the
        // parent win.
        int width = resolveSize((int) dp(DEFAULT_WIDTH_DP) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) dp(DEFAULT_HEIGHT_DP) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track fills the area inside the padding, and a corner radius of half its height
        // makes both ends full semicircles.
        mTrack.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float radius = mTrack.height() / 2f;

        mPaint.setColor((int) ARGB.evaluate(mProgress, mOffColor, mOnColor));
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);

        float thumbRadius = radius - mThumbInset;
        // The thumb's centre travels from the centre of the left end to the centre of the right
        // end: a 51 x 31 dp track has radius 15.5 dp and 51 - 31 = 20 dp of travel.
        float startX = mTrack.left + radius;
        float endX = mTrack.right - radius;
        mPaint.setColor(mThumbColor);
        canvas.drawCircle(startX + (endX - startX) * mProgress, mTrack.centerY(), thumbRadius, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Snapping here means a view attached again draws the settled position rather than a
        // half-finished frame.
        mProgress = mChecked ? 1f : 0f;
        super.onDetachedFromWindow();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

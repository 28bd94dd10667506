/*
 * Two stroked paints share one oval. onDraw recomputes that oval on every frame as the largest
 * centred square inside the padding. It insets the oval by half the stroke so the ring is not
 * clipped, then draws the full background ring with the progress arc over it. The only state is
 * mPercentage, which changes only in setPercentage; that method clamps the value and asks for a
 * redraw.
 */
package com.pribenix.baseui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pribenix.baseui.R;

/**
 * A ring that fills clockwise from twelve o'clock with the percentage set (0..100), used as the
 * download progress of the update dialog.
 */
public class CirclePercentView extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mPercentage;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both rings use the same 4 dp width. onDraw takes its inset from mBgPaint alone, so the
        // widths must stay equal for the arc to fit.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.baseui_circle_percent_bg));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        // Round caps reach half a stroke past each end of the sweep.
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(ContextCompat.getColor(context, R.color.baseui_circle_percent_fg));
    }

    /**
     * @param percentage 0..100; values outside are clamped
     */
    public void setPercentage(int percentage) {
        // For example, 120 becomes 100 and -5 becomes 0.
        mPercentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mBgPaint.getStrokeWidth() / 2f;
        // For a 200×120 view with no padding, size is 120 and left is 40, so the ring sits centred
        // horizontally.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // Half the stroke lies outside the path, so the inset keeps the outer edge of the ring
        // inside the square.
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mOval, 0, 360, false, mBgPaint);
        // The arc starts at -90°, which is twelve o'clock, and sweeps clockwise. For example, 25%
        // sweeps 90° and ends at three o'clock.
        canvas.drawArc(mOval, -90, 360f * mPercentage / 100f, false, mArcPaint);
    }
}

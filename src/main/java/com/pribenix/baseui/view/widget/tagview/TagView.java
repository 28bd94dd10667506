/*
 * A single-line, centred text view with 13 sp text and 12 dp by 6 dp padding, whose onDraw first
 * fills the whole view with a rounded plate in the tag colour and then lets the text view draw its
 * text on top. The plate colour and text colour can be changed after creation.
 */
package com.pribenix.baseui.view.widget.tagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.Gravity;

import com.pribenix.baseui.R;

/**
 * One tag of a TagContainerLayout: its text on a rounded plate of the tag background colour,
 * drawn over whatever background resource the view has.
 */
public class TagView extends AppCompatTextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRadius;
    private int mTagBackgroundColor;

    public TagView(Context context, String text) {
        super(context);
        // Corner radius of the plate, 4 dp.
        mRadius = dp(4);
        mTagBackgroundColor = ContextCompat.getColor(context, R.color.baseui_tag_background);
        setTextColor(ContextCompat.getColor(context, R.color.baseui_tag_text));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        int h = (int) dp(12);
        int v = (int) dp(6);
        setPadding(h, v, h, v);
        setText(text);
    }

    public void setTagBackgroundColor(int color) {
        mTagBackgroundColor = color;
        // The plate is drawn by this class, so it must be redrawn by hand when its colour changes.
        invalidate();
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mTagBackgroundColor);
        // The plate covers the whole view, padding included; drawing it before super.onDraw puts
        // the text above it.
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
        super.onDraw(canvas);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

/*
 * Clips an image to a rectangle whose four corner radii are set separately in XML, and forces the
 * view to be square. The constructor turns the four attributes into the eight-value radii array
 * that Path.addRoundRect expects. onDraw clips the canvas with that array before the normal image
 * drawing.
 */
package com.pribenix.baseui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.pribenix.baseui.R;

/**
 * Description:可以圆角的ImageView
 */
public class RoundOvalImageView extends AppCompatImageView {

    private int radiusLeftTop;
    private int radiusRightTop;

    private int radiusLeftBottom;
    private int radiusRightBottom;

    /**
     * Order is top-left, top-right, bottom-right, bottom-left, each as an x then a y radius, so
     * every corner is circular.
     */
    private float rids[];
    public RoundOvalImageView(Context context) {
        this(context,null);
    }

    public RoundOvalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundOvalImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundOvalImageView);
        // A missing attribute gives 0, a square corner. An 8dp value on a density-2 screen becomes
        // 16 px.
        radiusLeftTop = ta.getDimensionPixelSize(R.styleable.RoundOvalImageView_radiusLeftTop, 0);
        radiusRightTop = ta.getDimensionPixelSize(R.styleable.RoundOvalImageView_radiusRightTop, 0);
        radiusLeftBottom = ta.getDimensionPixelSize(R.styleable.RoundOvalImageView_radiusLeftBottom, 0);
        radiusRightBottom = ta.getDimensionPixelSize(R.styleable.RoundOvalImageView_radiusRightBottom, 0);
            rids = new float[8];
        rids[0] = radiusLeftTop;
        rids[1] = radiusLeftTop;
        rids[2] = radiusRightTop;
        rids[3] = radiusRightTop;
        rids[4] = radiusRightBottom;
        rids[5] = radiusRightBottom;
        rids[6] = radiusLeftBottom;
        rids[7] = radiusLeftBottom;
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored: a width of 300 px yields a 300 x 300 view regardless of the
        // drawable.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path pathu = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        pathu.addRoundRect(new RectF(0,0,w,h),rids, Path.Direction.CW);
        // Clipping must come before super.onDraw so the image is drawn inside the rounded outline.
        canvas.clipPath(pathu);
        super.onDraw(canvas);
    }
}

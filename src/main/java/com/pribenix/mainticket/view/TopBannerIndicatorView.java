/*
 * Draws page-indicator dots for a ViewPager. attachToViewPager() reads the page count and position
 * and registers a listener that moves the highlight. onMeasure() sizes the view to fit the dots
 * plus padding, and onDraw() centers them in the view.
 */
package com.pribenix.mainticket.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page; the dot of the current page is drawn solid.
 */
public class TopBannerIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count = 0;
    private int current = 0;

    public TopBannerIndicatorView(Context context) {
        this(context, null);
    }

    public TopBannerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBannerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The radius is 3 dp and the gap is 8 dp, stored in pixels; at density 2.0 that gives 6 px
        // and 16 px.
        radius = 3 * density;
        gap = 8 * density;
    }

    /**
     * Follows the pager: the number of dots is the adapter's page count when attached.
     */
    public void attachToViewPager(ViewPager viewPager) {
        // The count is taken once, so pages added to the adapter later do not change the dots
        // until this is called again. Each call also adds another page listener.
        count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is every dot's diameter plus the gaps between dots; Math.max keeps zero pages at
        // width 0 instead of minus one gap. At density 2 with three pages: 3 × 12 + 2 × 16 = 68
        // px, plus padding.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float total = count * 2 * radius + (count - 1) * gap;
        // Centers the row on the full width with padding ignored; x starts one radius in because
        // drawCircle takes the center. With a width of 100 and a total of 68, the first center
        // sits at 22.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}

/*
 * A RecyclerView that does not handle touch input: the one- and two-argument constructors chain to
 * the three-argument one, and onTouchEvent returns false.
 */
package com.pribenix.baseui.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 描述： 不响应触摸的RecyclerView
 */

public class MarqueeRecyclerView extends RecyclerView {
    private int widthSum = 0;

    public MarqueeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MarqueeRecyclerView(Context context) {
        this(context, null);
    }

    public MarqueeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the list itself never consumes a touch, so dragging does not
        // scroll it.
        return false;
    }
}

/*
 * ViewPager that decides on each touch move whether its parent may intercept the gesture. Mostly
 * horizontal moves keep the gesture in the pager, while mostly vertical moves hand it to the
 * parent. lastX and lastY hold the previous raw screen position between events.
 */
package com.pribenix.mainticket.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ClipViewPager extends ViewPager {
    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int ex = (int) ev.getRawX();
        int ey = (int) ev.getRawY();
        // Both deltas restart at zero for every event, so each move compares only the distance
        // since the previous event, not the whole gesture.
        int dealtX = 0;
        int dealtY = 0;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Blocks parent interception at the start of every gesture, before any direction
                // is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = ex;
                lastY = ey;
                break;
            case MotionEvent.ACTION_MOVE:
                dealtX += Math.abs(ex - lastX);
                dealtY += Math.abs(ey - lastY);
                // Ties count as horizontal; a move of 5 px right and 5 px down still keeps the
                // parent from intercepting.
                if (dealtX >= dealtY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                lastX = ex;
                lastY = ey;
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(true);

                break;

        }

        // The pager always handles the event itself; only whether the parent may intercept
        // changes.
        return super.dispatchTouchEvent(ev);
    }

    private int lastX = 0;
    private int lastY = 0;
}

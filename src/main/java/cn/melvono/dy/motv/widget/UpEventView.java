/*
 * A LinearLayout that hides the soft keyboard on every touch event reaching it, including events
 * bound for its children, and then dispatches the event normally.
 */
package cn.melvono.dy.motv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.SystemUtils;

/**
 * 触摸时隐藏软键盘的布局
 */
public class UpEventView extends LinearLayout {


    public UpEventView(Context context) {
        super(context);
    }

    public UpEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs for every event of a gesture (down, each move, up), so the log and the hide call
        // repeat many times per touch.
        LogUtils.i("witcher","隐藏软键盘");
        SystemUtils.hideSoft(getContext(),UpEventView.this);
        // Returning the superclass result keeps child views receiving and handling touches.
        return super.dispatchTouchEvent(event);
    }

}

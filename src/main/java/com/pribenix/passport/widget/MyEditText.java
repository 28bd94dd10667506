/*
 * An EditText that keeps the cursor at the end of the text and swallows a touch-down arriving
 * within 500 ms of the previous one.
 */
package com.pribenix.passport.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyEditText extends AppCompatEditText {
    /**
     * Starts at 0, so the first touch-down is always passed on.
     */
    private long lastTime = 0;
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // Moves every selection change back to the end, so taps or drags never leave the caret
        // elsewhere.
        setSelection(getText().length()

        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 500ms 内再次按下时拦截该事件
                long currentTime = System.currentTimeMillis();
                // lastTime also updates on swallowed downs, so taps at 1000, 1300 and 1700 ms are
                // all swallowed after the first, since each gap is under 500.
                if ((currentTime - lastTime) < 500) {
                    lastTime = currentTime;
                    return true;
                }
                lastTime = currentTime;
                break;
        }
        return super.onTouchEvent(event);
    }
}

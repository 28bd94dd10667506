/*
 * A TextView with a two-state line limit driven by setFold. Folded, it shows at most 2 lines with
 * no scrolling. Unfolded, it shows up to 6 lines and installs a scrolling movement method so text
 * beyond 6 lines can be scrolled. The constructors do not call setFold, so the limit from XML or
 * the defaults applies until the first call.
 */
package cn.melvono.dy.motv.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

/**
 * Describe: TextView 自动折叠控制
 */
public class MaxLinesTextView extends AppCompatTextView {
    /**
     * 收缩时的最大行数
     */
    private static final int MIN_LINES = 2;
    /**
     * 展开时的最大航数
     */
    private static final int MAX_LINES = 6;

    /**
     * /是否折叠
     */
    private boolean isFold = true;

    public MaxLinesTextView(Context context) {
        super(context);
    }

    public MaxLinesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only delegates; it does not re-apply the fold limits.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    public boolean isFold() {
        return isFold;
    }

    public void setFold(boolean fold) {
        this.isFold = fold;
        if (isFold) {
            setMaxLines(MIN_LINES);
            setMovementMethod(null);
        } else {
            setMaxLines(MAX_LINES);
            setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        invalidate();
    }


}

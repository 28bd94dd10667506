/*
 * Text view with a folded state capped at 2 lines and an unfolded state capped at 6 lines, where
 * the text can scroll.
 */
package com.pribenix.mainticket.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

public class MaxLinesTextView extends AppCompatTextView {

    /**
     * Starts true, but no line limit is applied until setFold is called.
     */
    private boolean isFold = true;
    private static final int MIN_LINES = 2;
    private static final int MAX_LINES = 6;

    public MaxLinesTextView(Context context) {
        super(context);
    }

    public MaxLinesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    public boolean isFold() {
        return isFold;
    }

    /**
     * Folding removes the movement method so the collapsed text cannot scroll. Unfolding installs
     * ScrollingMovementMethod so text longer than 6 lines can be scrolled inside the view.
     */
    public void setFold(boolean fold) {
        isFold = fold;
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

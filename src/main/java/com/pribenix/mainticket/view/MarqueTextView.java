/*
 * Text view that reports itself as focused in every case.
 */
package com.pribenix.mainticket.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MarqueTextView extends AppCompatTextView {
    public MarqueTextView(Context context) {
        super(context);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true lets a marquee-ellipsized TextView keep scrolling while another view actually
     * holds focus, since TextView starts its marquee based on focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}

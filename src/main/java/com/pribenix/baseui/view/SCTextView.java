/*
 * Text view that applies the shared custom font from MMDataUtils at construction when one is set,
 * and otherwise keeps the default or XML typeface.
 */
package com.pribenix.baseui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.jess.arms.app.MMDataUtils;

public class SCTextView extends AppCompatTextView {
    public SCTextView(Context context) {
        super(context);
        initTypeface(context);
    }

    public SCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(context);
    }

    public SCTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface(context);
    }

    private void initTypeface(Context context) {
        // The font is read only once per view, so a font set later reaches only views created
        // afterwards.
        if(MMDataUtils.getInstance().customFont!= null) {
            setTypeface(MMDataUtils.getInstance().customFont);
        }
    }
}

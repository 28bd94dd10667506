/*
 * Text view whose every constructor applies the FontUtil.scTopText typeface, replacing any
 * typeface given in XML attributes.
 */
package com.pribenix.baseui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.pribenix.baseui.utils.FontUtil;

public class SCTopBannerTextView extends AppCompatTextView {
    public SCTopBannerTextView (Context context) {
        super(context);
        initTypeface(context);
    }

    public SCTopBannerTextView (Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(context);
    }

    public SCTopBannerTextView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface(context);
    }

    private void initTypeface(Context context) {
        // Whatever scTopText holds when the view is constructed is applied; later changes to it do
        // not reach existing views.
        setTypeface(FontUtil.scTopText);
    }
}

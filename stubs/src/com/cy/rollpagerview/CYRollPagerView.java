// Stand-in for RollPagerView (not served): the "cy" variant of RollPagerView used in the ticket list header.
package com.cy.rollpagerview;

import android.content.Context;
import android.util.AttributeSet;

public class CYRollPagerView extends RollPagerView {
    public CYRollPagerView(Context context) {
        super(context);
    }

    public CYRollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CYRollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

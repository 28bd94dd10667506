/*
 * Lays out the adapter's views as a horizontal stack inside a RelativeLayout. Each child is
 * shifted right by a multiple of one margin, so with a margin smaller than a child's width they
 * overlap. RelativeLayout draws later children over earlier ones, so each higher index sits on
 * top. setCoverAdapter builds all children at once, and setMarginLeft has to be called before it
 * to take effect.
 */
package com.pribenix.baseui.view.coverview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jess.arms.utils.BaseSystemUtils;

public class CoverView extends RelativeLayout {

    private CoverAdapter mAdapter;

    private int mMargin = 0;

    public CoverView(Context context) {
        this(context,null);
    }

    public CoverView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default step comes from 20 passed to dip2px. At a density of 2 that would be 40px,
        // placing children at 0, 40 and 80px.
        mMargin = BaseSystemUtils.dip2px(context,20);
        setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setCoverAdapter(CoverAdapter adapter) {
        // Views are cleared before the null check, so passing null empties the stack while
        // mAdapter keeps the old adapter.
        removeAllViews();
        if(adapter == null) {
            return;
        }
        mAdapter = adapter;
        // getCount is re-evaluated on every pass, and each index gets a fresh view from
        // inflateView that is bound before it is added.
        for (int k = 0; k < mAdapter.getCount(); k++) {
            View v = mAdapter.inflateView();
            mAdapter.bindView(v, k);
            RelativeLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // The offset grows linearly with the index. With a 40px step, child 0 sits at 0, child
            // 1 at 40px and child 3 at 120px.
            lp.leftMargin = mMargin * k;
            addView(v, lp);
        }
    }

    public CoverAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Children already added keep their old margins. Only the next setCoverAdapter call uses the
     * new step.
     */
    public void setMarginLeft(int margin) {
        mMargin = margin;
    }
}

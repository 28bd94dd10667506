package com.pribenix.baseui.view.coverview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Supplies the overlapping item views of a CoverView: how many there are, the layout of one, and
 * how to fill the one at a position.
 */
public abstract class CoverAdapter {

    private final Context mContext;

    public CoverAdapter(Context context) {
        mContext = context;
    }

    protected abstract int inflateViewId();

    protected abstract int getCount();

    protected abstract void bindView(View view, int position);

    /**
     * A new, unattached item view.
     */
    protected View inflateView() {
        return LayoutInflater.from(mContext).inflate(inflateViewId(), null, false);
    }
}

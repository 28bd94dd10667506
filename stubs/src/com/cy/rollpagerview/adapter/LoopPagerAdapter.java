// Stand-in for RollPagerView (not served): a PagerAdapter that repeats its real items endlessly.
package com.cy.rollpagerview.adapter;

import android.support.v4.view.PagerAdapter;

public abstract class LoopPagerAdapter extends PagerAdapter {
    public abstract int getRealCount();

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : Integer.MAX_VALUE / 2;
    }
}

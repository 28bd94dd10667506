/*
 * Supplies the row layout, the item count and the per-row binding for VerticalScrollView.
 */
package com.pribenix.mainticket.view.banner;

import android.view.View;

public abstract class BannerScrollViewItem{
        final int mResId;

        int mSize = 0;

        public BannerScrollViewItem(int resId, int size){
            mResId = resId;
            mSize = size;
        }

        /**
         * Adds one row beyond mSize, so a size of 3 yields rows 0 to 3.
         */
        public int getSize(){
            return mSize+1;
        }

        public abstract void getView(View view, int position);
    }

/*
 * Supplies a SmartRefreshLayout header built the same way as MyRefreshLayoutFooter. It inflates
 * layout_loading_header into itself and leaves every state callback empty, so pulling shows fixed
 * content with no progress feedback. The constructors chain down to the three-argument one, which
 * performs the inflation. getView hands this view to the refresh layout, and the Translate style
 * moves it along with the content.
 */
package com.pribenix.baseui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.pribenix.baseui.R;

public class MyRefreshLayoutHeader extends LinearLayout implements RefreshHeader {
    public MyRefreshLayoutHeader(Context context) {
        this(context, null);
    }

    public MyRefreshLayoutHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRefreshLayoutHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
       // With this as root and the default attach flag, the inflated content becomes a child of
       // this header.
       View rootView = LayoutInflater.from(context).inflate(R.layout.layout_loading_header,this);
       LinearLayout rl_loading = rootView.findViewById(R.id.rl_loading);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // A fixed 200 ms delay is returned for both successful and failed refreshes.
        return 200;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // No horizontal drag support, matching the empty onHorizontalDrag.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }
}

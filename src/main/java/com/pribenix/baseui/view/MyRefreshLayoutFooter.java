/*
 * Supplies a SmartRefreshLayout footer whose only work is inflating layout_loading_header into
 * itself. Every state callback is empty, so it shows the same static content at every stage. The
 * two shorter constructors chain to the three-argument one, which does the inflation. The refresh
 * layout receives this view from getView and, because of the Translate spinner style, moves it
 * together with the content.
 */
package com.pribenix.baseui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.pribenix.baseui.R;

public class MyRefreshLayoutFooter extends LinearLayout implements RefreshFooter {

    public MyRefreshLayoutFooter(Context context) {
        this(context, null);
    }

    public MyRefreshLayoutFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRefreshLayoutFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Passing this as root attaches the inflated layout as a child of this LinearLayout.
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
        // The refresh layout waits this many milliseconds before closing the footer, the same for
        // success and failure.
        return 200;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declared unsupported, and onHorizontalDrag ignores any call anyway.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false reports that this footer does not show a no-more-data state.
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}

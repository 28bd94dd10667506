/*
 * Controls an empty-data panel and a network-error panel inside a given root view; the class
 * itself is not a view. The constructor finds the panels and their refresh buttons by id. Both
 * buttons pass the DoubleClickUtils fast-click check and then call stateRefresh, which forwards to
 * the listener registered with setStateListener. setViewState shows at most one panel, and the
 * remaining methods adjust text, background and which parts are visible.
 */
package com.pribenix.baseui.view;

import android.view.View;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.pribenix.baseui.R;

/**
 * description：状态view
 */
public class StateView {
    /**
     * Values accepted by setViewState; any other number leaves both panels as they are.
     */
    public static final int STATE_NORMAL = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_NET_ERROR = 3;
    //root
    private View mRoot;
    //无数据
    private View mDataEmpty;
    //无数据刷新
    private View mDataRefresh;
    //无数据提示
    private TextView mDataEmptyTips;
    //没有网络
    private View mNotWorkError;
    //网络刷新
    private View mNotWorkRefresh;
    //接口回调
    private OnStateViewListener onStateViewListener;

    public StateView(View view) {
        this.mRoot = view;
        // With a null root every view field stays null, so only setStateListener and stateRefresh
        // can then be called without a NullPointerException.
        if (mRoot == null) return;
        this.mDataEmpty = mRoot.findViewById(R.id.dataempty);
        this.mDataRefresh = mRoot.findViewById(R.id.tv_data_refresh);
        this.mDataEmptyTips = mRoot.findViewById(R.id.tv_data_empty);
        this.mNotWorkError = mRoot.findViewById(R.id.networkerror);
        this.mNotWorkRefresh = mRoot.findViewById(R.id.tv_error_refresh);
        mDataRefresh.setOnClickListener(view1 -> {
            // Rapid repeat taps are dropped so the listener is not triggered twice.
            if (DoubleClickUtils.isFastClick()) return;
            stateRefresh();
        });
        mNotWorkRefresh.setOnClickListener(view1 -> {
            if (DoubleClickUtils.isFastClick()) return;
            stateRefresh();
        });
    }

    /**
     * 设置状态
     *
     * @param state
     */
    public void setViewState(int state) {
        // NORMAL hides both panels, while the root and its background stay visible.
        if (state == StateView.STATE_NORMAL) {
            mDataEmpty.setVisibility(View.GONE);
            mNotWorkError.setVisibility(View.GONE);
        } else if (state == StateView.STATE_EMPTY) {
            mDataEmpty.setVisibility(View.VISIBLE);
            mNotWorkError.setVisibility(View.GONE);
        } else if (state == StateView.STATE_NET_ERROR) {
            mDataEmpty.setVisibility(View.GONE);
            mNotWorkError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 页面刷新
     *
     * @param onStateViewListener
     */
    public void setStateListener(OnStateViewListener onStateViewListener) {
        this.onStateViewListener = onStateViewListener;
    }

    /**
     * Can also be called directly. It does nothing until a listener is set, and only the latest
     * listener is kept.
     */
    public void stateRefresh() {
        if (onStateViewListener != null) {
            onStateViewListener.stateRefresh();
        }
    }

    /**
     * 设置整个Stateview的背景
     *
     * @param color
     */
    public void setBackgroudColor(int color) {
        mRoot.setBackgroundColor(color);
    }

    /**
     * 设置缺省提示
     *
     * @param message
     */
    public void setDataEmptyTips(String message){
        mDataEmptyTips.setText(message);
    }

    public TextView getEmptyTips(){
        return mDataEmptyTips;
    }

    /**
     * 隐藏数据刷新按钮
     */
    public void hideDataRefresh() {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        mDataRefresh.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏网络刷新按钮
     */
    public void hideNotWorkRefresh() {
        mNotWorkRefresh.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏空布局状态内容
     */
    public void hideEmptyImg(){
        mDataEmpty.findViewById(R.id.iv_data_empty_id).setVisibility(View.GONE);
    }

    /**
     * 隐藏异常布局状态内容
     */
    public void hideErrorImg(){
        View errorImg = mNotWorkError.findViewById(R.id.iv_error);
        // Does nothing when the error panel has no iv_error child.
        if (errorImg != null) {
            errorImg.setVisibility(View.GONE);
        }
    }

    /**
     * 点击刷新回调
     */
    public interface OnStateViewListener {
        void stateRefresh();
    }
}

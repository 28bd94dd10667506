/*
 * A FrameLayout that lays loading, empty and error panels over its content. Every constructor
 * inflates the panel layout into this view and looks up the panels. After that, setViewState shows
 * at most one of them and setEmptyTvContent changes the empty-state text.
 */
package com.pribenix.baseui.view.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.IntDef;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.baseui.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述： 状态布局
 */

public class DanMuStateLayout extends FrameLayout {

    /**
     * Stored by every constructor; init reads getContext() rather than this field.
     */
    private Context context;

    public DanMuStateLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DanMuStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DanMuStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DanMuStateLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_NORMAL, STATE_EMPTY, STATE_ERROR, STATE_LOADING})
    @interface StateType{
    }

    /**
     * 正常状态
     */
    public static final int STATE_NORMAL = 0;
    /**
     * 空视图状态
     */
    public static final int STATE_EMPTY = 1;
    /**
     * 错误状态
     */
    public static final int STATE_ERROR = 2;
    /**
     * 加载中状态
     */
    public static final int STATE_LOADING = 3;

    TextView tvEmpty;
    LinearLayout llEmpty, llError, llLoading;

    private void init() {
        // Passing this as the root attaches the inflated views as children of this layout, so the
        // lookups below can find them; they must come after the inflate or they return null.
        LayoutInflater.from(getContext()).inflate(R.layout.view_danmu_state_layout, this);
        this.tvEmpty = (TextView) findViewById(R.id.tv_data_empty);
        this.llEmpty = (LinearLayout) findViewById(R.id.rl_empty);
        this.llError = (LinearLayout) findViewById(R.id.ll_error);
        this.llLoading = (LinearLayout) findViewById(R.id.ll_loading);
    }

    /**
     * 获取子View（真正的数据View）
     */
    private View getDataView() {
        // More than four children throws, none returns null, and otherwise the last child is
        // returned: with three children it returns getChildAt(2).
        int childCount = this.getChildCount();
        if (childCount > 4) {
            throw new IllegalArgumentException("the StateLayout child must ViewGroup");
        } else if (childCount <= 0) {
            return null;
        } else {
            return this.getChildAt(childCount - 1);
        }
    }

    public void setViewState(@StateType int state){
        // All three panels are hidden first, so each call starts clean. At most one panel is
        // visible afterwards, and STATE_NORMAL or any value outside the four constants leaves all
        // of them hidden.
        llLoading.setVisibility(GONE);
        llEmpty.setVisibility(GONE);
        llError.setVisibility(GONE);
        switch (state){
            case STATE_NORMAL:
                llLoading.setVisibility(GONE);
                llEmpty.setVisibility(GONE);
                llError.setVisibility(GONE);
                break;
            case STATE_ERROR:
                llError.setVisibility(VISIBLE);
                break;
            case STATE_LOADING:
                llLoading.setVisibility(VISIBLE);
                break;
            case STATE_EMPTY:
                llEmpty.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so calls can be chained, e.g. setEmptyTvContent(id).setViewState(STATE_EMPTY);
     * tvEmpty is always set by init before this can run.
     */
    public DanMuStateLayout setEmptyTvContent(@StringRes int resId){
        this.tvEmpty.setText(resId);
        return this;
    }
}

/*
 * Wraps one content view with three state panels (empty, error, loading) and shows at most one of
 * them at a time. The panels come from an inflated layout, and the content view is whichever child
 * comes last. setViewState hides every panel and the content, then reveals the one for the
 * requested state. The remaining setters customise the empty and error panels and return this, so
 * calls can be chained.
 */
package com.pribenix.baseui.view.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribenix.baseui.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StateLayout extends FrameLayout {

    /**
     * Lets lint restrict setViewState arguments to the four constants; with source retention
     * nothing of it remains at runtime.
     */
    @IntDef(value = {STATE_NORMAL, STATE_EMPTY, STATE_ERROR, STATE_LOADING})
    @Retention(RetentionPolicy.SOURCE)
    @interface StateType {

    }

    public static final int STATE_NORMAL = 0x00000000;
    public static final int STATE_EMPTY = 0x00000001;
    public static final int STATE_ERROR = 0x00000002;
    public static final int STATE_LOADING = 0x00000003;

    //空数据，View
    ImageView ivEmpty;
    TextView tvEmpty;
    TextView tvEmptyButton;
    RelativeLayout rlEmpty;
    //错误View
    ImageView ivError;
    TextView tvError;
    TextView tvErrorButton;
    LinearLayout llError;
    //加载中View
    LinearLayout llLoading;

    public StateLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public StateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StateLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StateLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        // The panels are inflated straight into this layout from the constructor. Children
        // declared in XML are added by the framework afterwards, so the content view ends up last,
        // which getDataView relies on.
        LayoutInflater.from(getContext()).inflate(R.layout.view_state_layout, this);

        ivEmpty = findViewById(R.id.iv_data_empty_id);
        tvEmpty = findViewById(R.id.tv_data_empty);
        tvEmptyButton = findViewById(R.id.tv_data_back);
        rlEmpty = findViewById(R.id.rl_empty);

        ivError = findViewById(R.id.iv_error);
        tvError = findViewById(R.id.tv_error);
        tvErrorButton = findViewById(R.id.tv_error_refresh);
        llError = findViewById(R.id.ll_error);

        llLoading = findViewById(R.id.ll_loading);

    }

    /**
     * Takes the last child as the content view. Returns null when there is no child other than
     * the state panels.
     */
    private View getDataView(){
        int childCount = getChildCount();

        // Counts every direct child, including those from the inflated panel layout; above four it
        // throws, so several content views have to be wrapped in one container.
        if (childCount > 4){
            throw new IllegalArgumentException("the StateLayout child must ViewGroup");
        }

        if (childCount > 0){
            View lastChild = getChildAt(childCount - 1);
            // This check keeps a panel from being treated as content when no content child was
            // added.
            if (lastChild != llLoading && lastChild != rlEmpty && lastChild != llError){
                return lastChild;
            }
        }

        return null;

    }

    public void setViewState(@StateType int viewState){

        // Everything is hidden first so no earlier state stays visible. For example, going from
        // STATE_LOADING to STATE_ERROR hides the loading panel and then shows only the error
        // panel.
        llLoading.setVisibility(GONE);
        rlEmpty.setVisibility(GONE);
        llError.setVisibility(GONE);

        View dataView = getDataView();
        if (dataView != null){
            dataView.setVisibility(GONE);
        }

        switch (viewState){
            case STATE_EMPTY:
                rlEmpty.setVisibility(VISIBLE);
                break;
            case STATE_ERROR:
                llError.setVisibility(VISIBLE);
                break;
            case STATE_LOADING:
                llLoading.setVisibility(VISIBLE);
                break;
            // With no content child, STATE_NORMAL leaves the whole layout blank.
            case STATE_NORMAL:
                if (dataView != null){
                    dataView.setVisibility(VISIBLE);
                }
                break;
            // An unlisted value leaves every panel and the content hidden.
            default:
                break;
        }

    }

    /**
     * Returns this so calls chain, e.g.
     * setEmptyIvRes(...).setEmptyTvContent(...).setEmptyButtonIsShow(true).
     */
    public StateLayout setEmptyIvRes(int resId){
        ivEmpty.setImageResource(resId);
        return this;
    }

    public StateLayout setEmptyTvContent(int resId){
        tvEmpty.setText(resId);
        return this;
    }

    public StateLayout setEmptyTvContent(String  emptyText){
        tvEmpty.setText(emptyText);
        return this;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no space in the empty panel.
     */
    public StateLayout setEmptyButtonIsShow(boolean isShow){
        if (isShow){
            tvEmptyButton.setVisibility(VISIBLE);
        }else {
            tvEmptyButton.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Only the empty panel's button is styled here and by setButtonBackground; the error button
     * has no equivalent setters.
     */
    public StateLayout setButtonTextColor(@ColorInt int textColor){
        tvEmptyButton.setTextColor(textColor);
        return this;
    }

    public StateLayout setButtonBackground(int bgRes){
        tvEmptyButton.setBackgroundResource(bgRes);
        return this;
    }

    public StateLayout setEmptyButtonContent(int resId){
        tvEmptyButton.setText(resId);
        return this;
    }

    public StateLayout setEmptyButtonContent(String  emptyText){
        tvEmptyButton.setText(emptyText);
        return this;
    }

    public StateLayout setEmptyButtonClick(OnClickListener clickListener){
        tvEmptyButton.setOnClickListener(clickListener);
        return this;
    }

    public StateLayout setErrorIvRes(int resId){
        ivError.setImageResource(resId);
        return this;
    }

    public StateLayout setErrorTvContent(int resId){
        tvError.setText(resId);
        return this;
    }

    public StateLayout setErrorTvContent(String errorText){
        tvError.setText(errorText);
        return this;
    }

    /**
     * Like the empty-panel version, hiding uses GONE, so the button's space is removed as well.
     */
    public StateLayout setErrorButtonIsShow(boolean isShow){
        if (isShow){
            tvErrorButton.setVisibility(VISIBLE);
        }else {
            tvErrorButton.setVisibility(GONE);
        }
        return this;
    }

    public StateLayout setErrorButtonClick(OnClickListener clickListener){
        tvErrorButton.setOnClickListener(clickListener);
        return this;
    }

    /**
     * Exposes the empty panel container so callers can adjust it beyond what the setters cover.
     */
    public RelativeLayout getEmptyView(){
        return rlEmpty;
    }
}

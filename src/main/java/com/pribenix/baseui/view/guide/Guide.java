/*
 * Shows a guide overlay by adding a LinearLayout mask to the Activity's content view. The mask
 * holds a layout produced by the GuideComponent. The mask closes itself on any click and on a
 * back-key release, both through dismiss. dismiss removes the mask, clears the component and drops
 * the mask reference. The required call order is setComponent first and then show, and it must be
 * repeated after every dismiss.
 */
package com.pribenix.baseui.view.guide;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class Guide implements View.OnKeyListener, View.OnClickListener {

    public void setCallBack(GuideBuilder.OnVisibilityChangedListener listener) {
        mOnVisibilityChangedListener = listener;
    }

    private LinearLayout mMaskView;
    /**
     * Optional listener. show reports onShown on each call, and dismiss reports onDismiss only
     * when the mask was actually attached.
     */
    private GuideBuilder.OnVisibilityChangedListener mOnVisibilityChangedListener;

    /**
     * crateMaskView dereferences this when building the mask, so it must be set before the first
     * show after construction or after a dismiss.
     */
    private GuideComponent component;

    public void setComponent(GuideComponent component) {
        this.component = component;
    }

    @Override
    public void onClick(View v) {
        dismiss(); //点击关闭弹窗
    }

    public void show(Activity activity, int resId) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);

        // An existing mask is reused, so a second show before dismiss does not rebuild or
        // re-inflate the layout.
        if (mMaskView == null) {
            mMaskView = crateMaskView(activity,resId);
        }

        // onShown fires on every show call, even when the mask is already on screen and nothing is
        // added.
        if (mOnVisibilityChangedListener != null) {
            mOnVisibilityChangedListener.onShown();
        }
        // The parent check stops the same mask from being added twice. requestFocus gives the mask
        // focus so its key listener receives the back key.
        if (mMaskView.getParent() == null) {
            parent.addView(mMaskView);
            mMaskView.requestFocus();
        }
    }

    public void dismiss() {
        if (mMaskView == null) {
            return;
        }

        // No mask, or a mask that is already detached, makes dismiss a no-op with no callback.
        ViewGroup parent = (ViewGroup) mMaskView.getParent();
        if (parent == null) {
            return;
        }
        if (mOnVisibilityChangedListener != null) {
            mOnVisibilityChangedListener.onDismiss();
        }

        // Clearing the component and the mask forces the next show to build a new mask from a
        // newly set component.
        component = null;
        mMaskView.setOnClickListener(null);
        mMaskView.setClickable(false);
        parent.removeView(mMaskView);
        mMaskView.removeAllViews();
        mMaskView = null;
    }

    private LinearLayout crateMaskView(Activity activity,int resId) {
        LinearLayout maskView = new LinearLayout(activity);
        maskView.setOnClickListener(this);// 任意点击关闭提示
        maskView.setOnKeyListener(this);// 拦截返回键
        // The mask must be focusable, also in touch mode, or requestFocus fails and onKey never
        // sees the back key.
        maskView.setFocusable(true);
        maskView.setFocusableInTouchMode(true);
        maskView.addView(getView(component, activity.getLayoutInflater(),resId));
        return maskView;
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of back closes the guide and is consumed. The press and all other keys
        // return false and are not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();//用户操作点击关闭事件，立即关闭
                return true;
            }
        }
        return false;
    }

    private View getView(GuideComponent component, LayoutInflater inflater,int layoutId) {
        // 获得自定义的layout
        View viewRoot;
        viewRoot = component.getView(inflater,layoutId);// 自定义的component布局
        // Match-parent params make the component's layout fill the mask.
        viewRoot.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        return viewRoot;
    }
}

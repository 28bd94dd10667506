/*
 * A reusable two-button prompt with an optional title and a "no reminder" checkbox. Constructors
 * and fluent setters store the texts and options in fields. onCreate builds the views in initView
 * and applies those fields in initData, so settings made before the first show take effect then.
 * hideLeftText and showCheckedView also act on the views directly once they exist. A left or right
 * click reaches ClickListener and then dismisses the dialog, unless auto dismiss was turned off or
 * the tap came too fast. Checkbox changes go to CheckedChanged.
 */
package com.pribenix.baseui.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.pribenix.baseui.R;

/**
 * 通用弹窗
 */
public class AlertDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView tvContent;
    private TextView tvLeft;
    private View viewDivider;
    private TextView tvRight;
    private TextView tvTitle;
    private LinearLayout llButton;
    private View viewBottomLine;
    private FrameLayout flRoot;
    private CheckBox noReminder;
    private String content, leftContent, rightContent, title;
    private boolean onlyOneButton;
    private ClickListener clickListener;
    private CheckedChanged checkedChanged;
    private boolean noButton = false;
    /**
     * Remembered so that a visibility chosen in a constructor, before the checkbox exists, can be
     * applied in initView.
     */
    private int checkedVisibility = View.GONE;
    private boolean hideLeft = false;
    /**
     * Read at click time, so it can be changed at any moment. When false, the buttons only notify
     * the listener and the caller must dismiss.
     */
    private boolean isNeedAutoDismiss = true;
    /**
     * Zero means the layout colour is kept. initData reads it only once, so set it before the
     * first show. A colour whose int value is 0 cannot be applied.
     */
    private int leftTvColor;

    public AlertDialog setIsNeedAutoDismiss(boolean isNeedAutoDismiss) {
        this.isNeedAutoDismiss = isNeedAutoDismiss;
        return this;
    }

    public AlertDialog setLeftTvColor(int leftTvColor) {
        this.leftTvColor = leftTvColor;
        return this;
    }

    public AlertDialog setCanNotDismiss() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return this;
    }

    /**
     * Plain variant: no title, both buttons unless onlyOneButton is set, and the checkbox hidden.
     * Null or empty texts keep the layout's own strings.
     */
    public AlertDialog(Context context, String content, String leftContent,
                       String rightContent, boolean onlyOneButton, ClickListener clickListener) {
        super(context, R.style.show_dialog_animation);
        this.content = content;
        this.leftContent = leftContent;
        this.rightContent = rightContent;
        this.onlyOneButton = onlyOneButton;
        this.clickListener = clickListener;
        //隐藏勾选框
        showCheckedView(View.GONE);
    }
    /**
     * Same as the plain variant, but it shows the checkbox and reports its changes to
     * checkedChanged.
     */
    public AlertDialog(Context context, String content, String leftContent,
                       String rightContent, boolean onlyOneButton, ClickListener clickListener,CheckedChanged checkedChanged) {
        super(context, R.style.show_dialog_animation);
        this.content = content;
        this.leftContent = leftContent;
        this.rightContent = rightContent;
        this.onlyOneButton = onlyOneButton;
        this.clickListener = clickListener;
        this.checkedChanged =checkedChanged;
        showCheckedView(View.VISIBLE);
    }
    /**
     * Stores the choice for initView and applies it at once if the checkbox already exists.
     */
    private void showCheckedView(int visibility) {
        checkedVisibility = visibility;
        if (noReminder != null) {
            noReminder.setVisibility(visibility);
        }
    }
    /**
     * Delegates to the plain variant, so the checkbox stays hidden. A non-empty title is made
     * visible in initData.
     */
    public AlertDialog(Context context, String content, String leftContent,
                       String rightContent, boolean onlyOneButton, ClickListener clickListener, String title) {
        this(context, content, leftContent, rightContent, onlyOneButton, clickListener);
        this.title = title;
    }


    /**
     * noButton hides the bottom line and the right button, while the left button stays.
     */
    public AlertDialog(Context context, String content, String leftContent, String rightContent, boolean onlyOneButton,
                       ClickListener clickListener, String title, boolean noButton) {
        this(context, content, leftContent, rightContent, onlyOneButton, clickListener);
        this.title = title;
        this.noButton = noButton;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);
        initView();
        initData();
    }

    private void initView() {
        tvContent = findViewById(R.id.tv_content);
        tvLeft = findViewById(R.id.tv_left);
        viewDivider = findViewById(R.id.view_divider);
        tvRight = findViewById(R.id.tv_right);
        tvTitle = findViewById(R.id.tv_title);
        llButton = findViewById(R.id.ll_button);
        viewBottomLine = findViewById(R.id.view_bottom_line);
        flRoot = findViewById(R.id.fl_root);
        noReminder = findViewById(R.id.no_reminder);
        // Reapplies the visibility recorded by the constructor.
        showCheckedView(checkedVisibility);

        tvContent.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        viewDivider.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvContent.setOnClickListener(this);
        flRoot.setOnClickListener(this);
        noReminder.setOnCheckedChangeListener(this);
    }

    private void initData() {
        // Makes the dialog non-cancelable here whatever was set before creation, so back presses
        // and outside touches do not close it and only dismiss does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(rightContent)) {
            tvRight.setText(rightContent);
        }
        if (!TextUtils.isEmpty(leftContent)) {
            tvLeft.setText(leftContent);
        }
        // With onlyOneButton only the left button stays. Combined with hideLeftText, no button is
        // visible.
        if (onlyOneButton) {
            viewDivider.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }
        if (noButton) {
            viewBottomLine.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }
        if (hideLeft) {
            hideLeftText();
        }
        if(leftTvColor != 0){
            tvLeft.setTextColor(leftTvColor);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps closer together than DoubleClickUtils allows are dropped before any listener runs.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        // The listener runs before dismiss, so the dialog is still showing while it runs.
        if (v.getId() == R.id.tv_left) {
            if (clickListener != null) {
                clickListener.onLeftClick();
            }
            //判断是否需要关闭
            if(isNeedAutoDismiss) {
                dismiss();
            }

        } else if (v.getId() == R.id.tv_right) {
            if (clickListener != null) {
                clickListener.onRightClick();
            }
            if(isNeedAutoDismiss){
                dismiss();

            }
        } else if (v.getId() == R.id.fl_root) {

        }
    }

    public interface ClickListener {
        void onLeftClick();

        void onRightClick();
    }

    //隐藏左边的文字
    public AlertDialog hideLeftText() {
        hideLeft = true;
        if (tvLeft != null) {
            tvLeft.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(checkedChanged !=null){
            checkedChanged.onCheckedChanged(isChecked);
        }
    }
    public interface  CheckedChanged{
        void onCheckedChanged(boolean checked);
    }
}

/*
 * Builds and shows a dialog at the bottom of the screen. Its top bar holds cancel, title and
 * submit text buttons, and its body is whatever view the subclass returns from makeCenterView.
 * Each show() builds the whole layout again, so colours, title and line settings must be set
 * before it, and subclasses read their start values at that point. Submit dismisses the dialog and
 * then calls onSubmit, where subclasses read their wheels; cancel and a tap outside only dismiss.
 * makeWheel and setValues give subclasses NumberPickers that show string arrays by index.
 */
package com.pribenix.passport.widget.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Base of the pickers: a dialog at the bottom of the screen with a cancel button, a title and a
 * submit button above the wheels that the subclass supplies. The wheels are NumberPickers.
 */
public abstract class WheelPicker {

    protected final Activity activity;
    private String titleText = "";
    private int titleTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int cancelTextColor = Color.BLACK;
    protected int textColorFocus = Color.BLACK;
    protected int textColorNormal = Color.GRAY;
    protected boolean lineVisible = true;
    /**
     * Holds the dialog from the latest show(); dismiss() acts on it.
     */
    private Dialog dialog;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    /**
     * Colour of the selected value and of the others.
     */
    public void setTextColor(int textColorFocus, int textColorNormal) {
        this.textColorFocus = textColorFocus;
        this.textColorNormal = textColorNormal;
    }

    /**
     * Whether the lines around the selected value are drawn.
     */
    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    /**
     * The wheels shown under the title bar.
     */
    protected abstract View makeCenterView();

    /**
     * The submit button was pressed; report the current values.
     */
    protected abstract void onSubmit();

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = makeButton("取消", cancelTextColor);
        TextView title = makeButton(titleText, titleTextColor);
        TextView submit = makeButton("确定", submitTextColor);
        topBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        // The title takes zero width with weight 1, so it fills the space between the two buttons,
        // which wrap their text.
        topBar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        topBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // makeCenterView is called on every show(), so the wheels are new each time.
        root.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, bottom gravity and full width make the panel sit
            // flush along the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            // The dialog closes before onSubmit runs; the wheels can still be read because the
            // subclass still holds the views.
            dismiss();
            onSubmit();
        });
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before show() or when the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private TextView makeButton(String text, int color) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(16), 0, dp(16), 0);
        return textView;
    }

    /**
     * A wheel showing values, starting at selected.
     */
    protected NumberPicker makeWheel(String[] values, int selected) {
        NumberPicker wheel = new NumberPicker(activity);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus and
        // opening the keyboard, so values are picked only by scrolling.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setValues(wheel, values, selected);
        // setTextColor and setSelectionDividerHeight exist only from API 29, so older devices keep
        // the default colours and dividers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColorFocus);
            if (!lineVisible) {
                wheel.setSelectionDividerHeight(0);
            }
        }
        return wheel;
    }

    /**
     * Replaces the values of a wheel; the selection is kept inside the new range.
     */
    protected static void setValues(NumberPicker wheel, String[] values, int selected) {
        // The displayed values are cleared first, so the old array is not used while min and max
        // change to a range it may not cover.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, values.length - 1));
        // An empty list still needs one entry, so the wheel then shows a single blank at index 0.
        wheel.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        // Clamps the selection; for example, selected 30 with 29 values gives 28, and an empty
        // list gives 0.
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        // setMinValue and setMaxValue recompute wrapping from the range, so wrapping is turned off
        // again after them and the wheel stops at both ends.
        wheel.setWrapSelectorWheel(false);
    }

    protected LinearLayout.LayoutParams wheelParams() {
        // Zero width with weight 1 shares the row equally among all the wheels.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    protected int dp(float value) {
        // Converts density-independent pixels to pixels for this screen, truncating toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}

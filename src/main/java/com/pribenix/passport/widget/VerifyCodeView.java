/*
 * Lays a transparent EditText over a row of CODE_LENGTH boxes inside a FrameLayout. The EditText
 * takes all typing, and afterTextChanged passes its whole text to showCode. showCode copies one
 * character into each box and tells the InputCompleteListener whether the code is complete.
 * Subclasses reach the EditText and the boxes through protected fields to change the input type or
 * the spacing.
 */
package com.pribenix.passport.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Code entry of {@link #CODE_LENGTH} digits shown as one box per character. A transparent
 * EditText lies over the boxes and takes the input; each change is copied into the boxes and
 * reported to the InputCompleteListener.
 */
public class VerifyCodeView extends FrameLayout {

    /**
     * Sizes the boxes array, caps the EditText through a LengthFilter, and is the length at which
     * showCode reports completion.
     */
    public static final int CODE_LENGTH = 4;

    protected EditText editText;
    protected LinearLayout boxLayout;
    protected TextView[] boxes = new TextView[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Boxes are 44 dp square and 16 dp apart. At density 2.75 that is 121 px and 44 px after
        // dp truncates.
        int boxSize = dp(44);
        boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        boxLayout.setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(dp(1), Color.GRAY);
            frame.setCornerRadius(dp(4));
            box.setBackground(frame);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(boxSize, boxSize);
            if (i > 0) {
                lp.leftMargin = dp(16);
            }
            boxLayout.addView(box, lp);
            boxes[i] = box;
        }
        addView(boxLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The EditText is added after the box row, so it is drawn on top and receives the touches
        // and focus over the boxes.
        editText = new EditText(context);
        editText.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Transparent text, a hidden cursor and no long press keep the typed text and the
        // selection menu out of sight, so only the boxes show the code.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
        // The EditText is as tall as a box and as wide as the view, so a tap anywhere on the row
        // focuses it.
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, boxSize, Gravity.CENTER));
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // For "12", boxes one and two show "1" and "2", the last two are emptied, and
            // invalidContent is reported. For "1234", all four boxes fill and inputComplete is
            // reported. Deletions pass through here too, so with a listener set, each change
            // yields exactly one callback.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        if (inputCompleteListener != null) {
            if (code.length() == CODE_LENGTH) {
                inputCompleteListener.inputComplete();
            } else {
                inputCompleteListener.invalidContent();
            }
        }
    }

    protected int dp(float value) {
        // The cast truncates, so fractional pixel values round down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * The characters entered so far.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    /**
     * Empties the input; the listener gets invalidContent.
     */
    public void clear() {
        editText.setText("");
    }

    public interface InputCompleteListener {
        /**
         * All boxes are filled.
         */
        void inputComplete();

        /**
         * The input changed and is not complete.
         */
        void invalidContent();
    }
}

package com.pribenix.passport.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Code entry of the image captcha dialog: the boxes of VerifyCodeView, with the spacing and the
 * input type set by the dialog.
 */
public class VerifyCodeDialogView extends VerifyCodeView {

    public VerifyCodeDialogView(Context context) {
        super(context);
    }

    public VerifyCodeDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Image captchas mix letters and digits, so the keyboard offers letters too.
     */
    public void setEtInputMode() {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    /**
     * Space between two boxes.
     *
     * @param dimenRes dimension resource id
     */
    public void setDividerWidth(int dimenRes) {
        int width = getResources().getDimensionPixelSize(dimenRes);
        for (int i = 1; i < boxes.length; i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) boxes[i].getLayoutParams();
            lp.leftMargin = width;
            boxes[i].setLayoutParams(lp);
        }
    }
}

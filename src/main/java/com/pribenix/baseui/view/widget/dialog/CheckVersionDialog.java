/*
 * Asks the user to update, showing a message, a close icon and a confirm view whose click handling
 * comes from the caller. Only the close icon is handled here: it dismisses the dialog and records
 * the time. Views exist only after onCreate, so setContent, hasCancelBtn and
 * setConfirmOnClicklistener silently do nothing if called before the dialog is first shown.
 */
package com.pribenix.baseui.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.DataHelper;
import com.pribenix.baseui.R;

public class CheckVersionDialog extends AppCompatDialog implements View.OnClickListener{
    private TextView mContent;
    private ImageView mCheckCancel;
    private View mCheckConfirm;
    public CheckVersionDialog(Context context) {
        super(context, R.style.show_dialog_animation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_checkversion);
        mContent = (TextView) findViewById(R.id.content);
        mCheckCancel = (ImageView) findViewById(R.id.check_cancel);
        mCheckConfirm = findViewById(R.id.check_confirm_btn);
        mCheckCancel.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        if(v.getId() == R.id.check_cancel){
            dismiss();
            // Stores the current epoch milliseconds as a decimal string under
            // "update_cancel_time".
            DataHelper.setStringSF(getContext(),"update_cancel_time",String.valueOf(System.currentTimeMillis()));

        }
    }

    public CheckVersionDialog setCanNotDismiss() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return this;
    }

    public void setContent(String content){
        if(mContent != null){
            mContent.setText(content);
        }
    }

    /**
     * 1 有取消按钮 2 隐藏掉
     * @param cancelBtnState
     */
    public void hasCancelBtn(int cancelBtnState) {
        if (mCheckCancel != null) {
            if(cancelBtnState == 1) {
                mCheckCancel.setVisibility(View.VISIBLE);
            }else if(cancelBtnState ==2){
                mCheckCancel.setVisibility(View.GONE);

            }
        }
    }

    /**
     * The confirm view does not dismiss the dialog or filter fast taps on its own; the given
     * listener must do so if wanted.
     */
    public void setConfirmOnClicklistener(View.OnClickListener listener) {
        if(mCheckConfirm != null){
            mCheckConfirm.setOnClickListener(listener);
        }
    }
}

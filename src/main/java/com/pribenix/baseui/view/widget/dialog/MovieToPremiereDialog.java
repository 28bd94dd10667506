/*
 * Shows a prompt with scrollable text and confirm and cancel buttons. A caller opens it through
 * setCreatingNoticeShow, which calls show() first, so that onCreate binds the views before the
 * text and confirm callback are filled in. Either button closes the dialog, but only the confirm
 * button runs the callback.
 */
package com.pribenix.baseui.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.pribenix.baseui.R;

public class MovieToPremiereDialog extends AppCompatDialog implements View.OnClickListener{

    private Context context;
    private TextView mContent;
    private TextView mCancel;
    private TextView mTvconfirm;

    public interface CallBackListener {
        void onConfirmListener();
    }

    private CallBackListener callBackListener;

    public MovieToPremiereDialog(Context context) {
        super(context, R.style.show_dialog_animation);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_movie_to_premiere);
        mContent = findViewById(R.id.tv_content);
        mCancel =  findViewById(R.id.tv_cancel);
        mTvconfirm = findViewById(R.id.tv_know);
        mTvconfirm.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        // Lets long content scroll inside its fixed-size TextView instead of being cut off.
        mContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    @Override
    public void onClick(View v) {
        // A tap judged too fast by DoubleClickUtils is dropped entirely, so neither the callback
        // nor dismiss runs for it.
        if (DoubleClickUtils.isFastClick()){
            return;
        }
        if (v.getId() == R.id.tv_know ){
            if (callBackListener != null){
                callBackListener.onConfirmListener();
            }
        }
        // Reached by both buttons: cancel only closes, and confirm closes after notifying.
        dismiss();
    }

    public void setCreatingNoticeShow(String content, String confirmStr, CallBackListener confirmListener){
        // show() must come first, because onCreate, which assigns mContent and mTvconfirm, runs
        // during the first show; setting text before it would hit null views.
        show();
        // A null or empty argument leaves the text from the layout in place.
        if (!TextUtils.isEmpty(content)){
            mContent.setText(content);
        }
        if (!TextUtils.isEmpty(confirmStr)){
            mTvconfirm.setText(confirmStr);
        }
        // A null listener keeps whichever callback was stored before.
        if (confirmListener != null){
            callBackListener = confirmListener;
        }

    }

}

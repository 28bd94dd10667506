/*
 * Reuses one layout for two messages. setContent shows privacy intro text and records in shared
 * preferences that it has been shown. setCreatingNoticeShow shows a notice text with the title and
 * blur view hidden, and stores a callback. Only the confirm view is clickable; a tap dismisses the
 * dialog and then runs the callback, if one is set.
 */
package com.pribenix.baseui.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.pribenix.baseui.R;

public class PrivateIntroDialog extends AppCompatDialog implements View.OnClickListener{

    private Context context;
    private TextView mContent;
    private TextView mTvconfirm;
    private TextView mTvtitle;
    private View blurView;
    /**
     * Preference key set to true each time setContent shows the intro.
     */
    public static String PRIVATE_DIALOG_SHOW  = "private_dialog_show";

    public interface CallBackListener{
        void onBackListener();
    }

    private CallBackListener callBackListener;

    public PrivateIntroDialog(Context context) {
        super(context, R.style.show_dialog_animation);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_private_intro);
        mContent = findViewById(R.id.tv_content);
        mTvconfirm = findViewById(R.id.tv_know);
        mTvtitle = findViewById(R.id.tv_title);
        blurView = findViewById(R.id.view_blur);
        mTvconfirm.setOnClickListener(this);
        mContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        if (DoubleClickUtils.isFastClick()){
            return;
        }
        if (v.getId() == R.id.tv_know ){
            // The dialog is dismissed before the callback runs, so the callback may open another
            // dialog without this one on top.
            dismiss();
            if (callBackListener != null){
                callBackListener.onBackListener();
            }
        }
    }

    public void setContent(String content){
        // show() runs onCreate on first use, which binds mContent before it is written.
        show();
        mContent.setText(content);
        BaseSharePreferenceUtill.saveBooleanData(context, PRIVATE_DIALOG_SHOW, true);
    }
    public void setCreatingNoticeShow(CallBackListener confirmListener){
        show();
        mContent.setText(context.getResources().getString(R.string.create_notice));
        // The title and blur view are hidden permanently for this instance. A later setContent on
        // the same object leaves them hidden.
        mTvconfirm.setText("确定");
        mTvtitle.setVisibility(View.GONE);
        blurView.setVisibility(View.GONE);
        // A null listener keeps any callback stored earlier.
        if (confirmListener != null){
            callBackListener = confirmListener;
        }

    }
}

/*
 * Shows a share guide with two share buttons and a close button. A click on a share button calls
 * the matching CallBackListener method. Then, like a click on the close button, it dismisses the
 * dialog. Outside taps do not close it.
 */
package com.pribenix.baseui.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.pribenix.baseui.R;

/**
 * 微信qq分享教程
 */
public class DownloadVideoFinishDialog extends AppCompatDialog implements View.OnClickListener {
    private TextView wxTv;
    private TextView qqTv;
    private TextView closeTv;
    private CallBackListener callBackListener;
    private Context context;

   public static String PRIVATE_DIALOG_SHOW = "private_dialog_show";



    public DownloadVideoFinishDialog(Context context) {
        super(context,  R.style.show_dialog_animation);
        this.context = context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_qq_wx_intro);
        wxTv = (TextView) findViewById(R.id.share_wx_tv);
        qqTv = (TextView) findViewById(R.id.share_qq_tv);
        closeTv = (TextView) findViewById(R.id.tv_know);
        setCanceledOnTouchOutside(false);
        closeTv.setOnClickListener(this);
        wxTv.setOnClickListener(this);
        qqTv.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // A fast repeated tap returns early and leaves the dialog open.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if(id == R.id.share_wx_tv){
            if(callBackListener != null){
                callBackListener.onClickWeChat();
            }

        }

        if(id== R.id.share_qq_tv){
            if(callBackListener != null){
                callBackListener.onClickQQ();
            }
        }

        // Runs for every accepted click, after any callback. Without a listener, the share buttons
        // just close the dialog.
        dismiss();
    }
    public void setCallBackListener(CallBackListener callBackListener){
        this.callBackListener = callBackListener;
    }

    public interface CallBackListener{
         void onClickWeChat();
         void onClickQQ();
    }
}

/*
 * Shows download progress as a circle and a percent label, with a message line and a cancel
 * button. Back presses and outside touches cannot close it. The cancel button calls
 * DismissListener and then dismisses. Views are found in onCreate, so setTvMsgContent and
 * setCancelTvIsShow need the dialog to have been shown first.
 */
package com.pribenix.baseui.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.LogUtils;
import com.pribenix.baseui.R;
import com.pribenix.baseui.view.widget.CirclePercentView;

public class DownloadingDialog extends AppCompatDialog implements View.OnClickListener {
    private CirclePercentView percentView;
    private TextView cancelTv;
    private TextView tvPercent;
    private TextView tvMsg;
    private  DismissListener dismissListener;

    public DownloadingDialog(Context context) {
        super(context, R.style.show_dialog_animation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_video_dialog);
        LogUtils.i("downloadingdialog","--->oncreate");
        setCanceledOnTouchOutside(false);
        percentView = (CirclePercentView)findViewById(R.id.percent_view);
        tvPercent = (TextView )findViewById(R.id.tv_percent);
        cancelTv = (TextView)findViewById(R.id.cancel);
        tvMsg = (TextView)findViewById(R.id.tv_msg);
        cancelTv.setOnClickListener(this);
        setCancelable(false);

    }

    @Override
    public void onClick(View v) {
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if(id == R.id.cancel){
            if(dismissListener !=null){
                // The listener runs before dismiss, so the dialog is still showing while it runs.
                dismissListener.dissmissCallback();
            }
            dismiss();
        }

    }

    /**
     * 操作百分比
     * @param percent
     */
    public void setPercent(int percent) {
        // Updates are dropped while the dialog is hidden. Values above 100 are capped, so 130
        // shows "100%". Values below zero pass through unchanged.
        if(isShowing()){
            if(percent>100){
                percent = 100;
            }
            tvPercent.setText(percent+"%");
            percentView.setPercentage(percent);
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener{
        void dissmissCallback();
    }

    public void setTvMsgContent(String str){
        tvMsg.setText(str);
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setCancelTvIsShow(int visable){
        cancelTv.setVisibility(visable);
    }
}

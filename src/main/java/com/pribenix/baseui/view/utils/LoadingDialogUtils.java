package com.pribenix.baseui.view.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.pribenix.baseui.R;

/**
 * The app's modal loading dialog: a spinner with a short message. Callers keep the dialog they
 * get, show it, and hand it back to closeDialog.
 */
public class LoadingDialogUtils {

    private static volatile LoadingDialogUtils sInstance;

    private LoadingDialogUtils() {
    }

    public static LoadingDialogUtils getInstance() {
        if (sInstance == null) {
            synchronized (LoadingDialogUtils.class) {
                if (sInstance == null) {
                    sInstance = new LoadingDialogUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds (does not show) a loading dialog. Back does not close it, nor do taps outside.
     */
    public Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.baseui_dialog_loading, null);
        TextView tvMsg = view.findViewById(R.id.baseui_loading_msg);
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(msg);
        }
        Dialog dialog = new Dialog(context, R.style.BaseuiLoadingDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Same dialog over the activity now on top; null when there is none.
     */
    public Dialog createLoadingDialog(String msg) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return createLoadingDialog(activity, msg);
    }

    public void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

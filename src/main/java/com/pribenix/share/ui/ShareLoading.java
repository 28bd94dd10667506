package com.pribenix.share.ui;

import android.app.Dialog;
import android.content.Context;

import com.pribenix.baseui.view.utils.LoadingDialogUtils;

/**
 * The loading dialog shown while a share or sign-in is being prepared (the app's usual one).
 */
public class ShareLoading {

    private static volatile ShareLoading sInstance;

    private ShareLoading() {
    }

    public static ShareLoading getInstance() {
        if (sInstance == null) {
            synchronized (ShareLoading.class) {
                if (sInstance == null) {
                    sInstance = new ShareLoading();
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds (does not show) the dialog.
     */
    public Dialog createLoadingDialog(Context context, String msg) {
        return LoadingDialogUtils.getInstance().createLoadingDialog(context, msg);
    }
}

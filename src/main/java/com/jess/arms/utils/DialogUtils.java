/*
 * Shows a dialog only when its activity is still alive and its window is not yet attached.
 * showDialog acts only on the dialog passed in, while dismissDialog and isShowing act on the
 * static field.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.app.Dialog;

public class DialogUtils {
    /**
     * Both reading methods treat null as not showing.
     */
    static Dialog dialog;

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static boolean isShowing() {
        if (dialog != null && dialog.isShowing()) {
            return true;
        }
        return false;
    }

    public static void showDialog(Activity context, Dialog dialog) {
        // Any exception, such as from a null window, is logged and not rethrown.
        try {
            if (!context.isFinishing()) {
                if (!dialog.isShowing()) {
                    if (dialog.getWindow().getDecorView().getParent() == null)//避免窗口已挂载时重复show
                        dialog.show();
                }
            }
        } catch (Exception e) {
            LogUtils.e("", e);
        }
    }

}

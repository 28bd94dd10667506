/*
 * Starts the certificate upload through PubCertUploadUtill and only logs how it ended. The caller
 * gets nothing back, and force is handed on unchanged.
 */
package com.pribenix.baseplayer.task;

import android.content.Context;

import com.jess.arms.utils.LogUtils;
import com.pribenix.baseplayer.business.certuplaod.PubCertUploadUtill;
import com.pribenix.baseplayer.listener.SCallBack;
import com.jess.arms.bean.BaseDataBean;

/**
 * Uploads the device's public certificate after login or start, so the server can issue keys
 * for this device.
 */
public class UploadPubTask {

    private static final String TAG = "UploadPubTask";

    /**
     * Returns at once. The outcome reaches only the log, through the callback, so a caller that
     * must wait for the upload cannot use this method.
     */
    public static void startWork(Context context, boolean force) {
        new PubCertUploadUtill(context).uploadPubCert(force, new SCallBack() {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                LogUtils.i(TAG, "certificate uploaded: " + dataBean.code);
            }

            @Override
            public void onFail(int codeline, int subCode) {
                // Both codes are logged joined by a slash, e.g. "500/3".
                LogUtils.i(TAG, "certificate upload failed: " + codeline + "/" + subCode);
            }
        });
    }
}

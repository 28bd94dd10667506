package com.pribenix.baseplayer.business.certuplaod;

import android.content.Context;

import com.jess.arms.utils.LogUtils;
import com.pribenix.baseplayer.listener.SCallBack;

/**
 * Stand-in for the upload of the device's public certificate (the certificate is made by the
 * player's native key store, which this build does not have): there is nothing to upload, so
 * every call ends in onFail.
 */
public class PubCertUploadUtill {

    private static final String TAG = "PubCertUploadUtill";

    /** onFail code: no device certificate exists. */
    public static final int CODE_NO_CERT = -1;

    public PubCertUploadUtill(Context context) {
    }

    /**
     * @param force upload even when the certificate was uploaded before
     */
    public void uploadPubCert(boolean force, SCallBack callBack) {
        LogUtils.i(TAG, "no device certificate to upload");
        if (callBack != null) {
            callBack.onFail(CODE_NO_CERT, 0);
        }
    }
}

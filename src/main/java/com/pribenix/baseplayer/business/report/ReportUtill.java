package com.pribenix.baseplayer.business.report;

import android.content.Context;

import com.jess.arms.utils.LogUtils;

/**
 * Reports the play-info failures the server answered with. The stream report upload of this app
 * sends nothing yet (see PlayStreamUploadUtil), so the failure is logged.
 */
public class ReportUtill {

    private static final String TAG = "ReportUtill";

    public ReportUtill(Context context) {
    }

    public void reportServerErro(String params, int code) {
        LogUtils.i(TAG, "server error " + code + " for " + params);
    }
}

/*
 * Switches a TextView button between an active and an inactive look. Each variant sets a
 * background and/or a fixed text color for the state and then enables or disables the view to
 * match.
 */
package com.pribenix.passport.utils;

import android.graphics.Color;
import android.widget.TextView;

import com.pribenix.passport.R;

/**
 * 类描述：登录UI状态
 */
public class LoginUiUtils {

    public static void setTvState(TextView tvv, boolean isOpen) {
        // Only this variant accepts a null view, returning without any change; the other two need
        // a non-null TextView.
        if(tvv==null){
            return;
        }
        if (isOpen) {
            tvv.setBackgroundResource(R.drawable.iv_login_true);
        }else {
            tvv.setBackgroundResource(R.drawable.iv_login_false);
        }
        tvv.setEnabled(isOpen);
    }
    public static void setTvStateNew(TextView tvv, boolean isOpen) {
        if (isOpen) {
            tvv.setBackgroundResource(R.drawable.bg_login_submit);
            tvv.setTextColor(Color.parseColor("#594B34"));
        }else {
            tvv.setBackgroundResource(R.drawable.bg_login_submit_unclick);
            tvv.setTextColor(Color.parseColor("#666666"));
        }
        tvv.setEnabled(isOpen);
    }
    public static void setTvStateColor(TextView tvv, boolean isOpen) {
        if (isOpen) {
            tvv.setTextColor(Color.parseColor("#EFCC78"));
        }else {
            tvv.setTextColor(Color.parseColor("#D8D8D8"));
        }
        tvv.setEnabled(isOpen);
    }
}

package com.jess.arms.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Small view and device helpers.
 */
public class Utils {

    /**
     * Whether playing over mobile data still needs the user's confirmation; cleared for the rest
     * of the process once the user confirms.
     */
    private static boolean sSureMobileNet = true;

    /**
     * Opens the dialer with the number filled in (the user places the call).
     */
    public static void call(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("Utils", e);
        }
    }

    /**
     * Title with an optional subtitle: without one the subtitle view hides and the title may take
     * two lines; with one the title keeps to one line above it.
     */
    public static void setMainAndSubor(TextView main, TextView sub, String subText) {
        if (TextUtils.isEmpty(subText)) {
            sub.setVisibility(View.GONE);
            main.setMaxLines(2);
        } else {
            sub.setVisibility(View.VISIBLE);
            sub.setText(subText);
            main.setMaxLines(1);
        }
        main.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * True when a video is about to play over mobile data (connected, not Wi-Fi) and the user has
     * not yet agreed to it in this process.
     */
    public static boolean isSureMobileNet(Context context) {
        return sSureMobileNet && NetUtils.isAvailable(context) && !NetUtils.isWifi(context);
    }

    public static void setSureMobileNet(boolean sureMobileNet) {
        sSureMobileNet = sureMobileNet;
    }
}

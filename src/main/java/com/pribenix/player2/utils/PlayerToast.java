package com.pribenix.player2.utils;

import android.content.Context;
import android.widget.Toast;

import com.pribenix.baseplayer.business.filminfo.VideoInfoUtil;
import com.pribenix.player.R;

/**
 * Short notices over the player.
 */
public class PlayerToast {

    public static void show(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * "Now on Wi-Fi, <resolution> can be played" for the best resolution of the film.
     */
    public static String getWiFiTipStr(Context context, String clearType) {
        return context.getString(R.string.player_wifi_switch_tip, VideoInfoUtil.transformResolution(clearType));
    }

    /**
     * "Switched to <resolution>".
     */
    public static String getSaveTipStr(Context context, String clearType) {
        return context.getString(R.string.player_resolution_switched_tip, VideoInfoUtil.transformResolution(clearType));
    }
}

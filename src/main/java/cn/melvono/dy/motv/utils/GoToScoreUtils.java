package cn.melvono.dy.motv.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens the app's page in an installed app market so the user can rate it.
 */
public class GoToScoreUtils {
    private static final String TAG = "GoToScoreUtils";

    /**
     * Does nothing but log when no market app handles market:// links.
     */
    public static void goToMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app market installed", e);
        }
    }
}

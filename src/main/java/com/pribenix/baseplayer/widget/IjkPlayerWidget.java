package com.pribenix.baseplayer.widget;

import android.content.Context;

import com.pribenix.baseplayer.player.SMediaPlayer;

/**
 * Start and end of the player SDK for the whole app.
 */
public class IjkPlayerWidget {

    /**
     * A value the app hands to the native player SDK when that SDK asks for it. The native SDK is
     * not part of this build, so nothing asks.
     */
    public interface StartCallBack {
        int onCallBack();
    }

    /**
     * Runs the player's one-time native set-up.
     */
    public static void onStart(Context context, StartCallBack callBack) {
        SMediaPlayer.globalInit();
    }

    /**
     * Nothing to tear down: the native libraries stay loaded for the life of the process.
     */
    public static void onTerminate(Context context) {
    }
}

package com.pribenix.player2.plugin;

import android.content.Context;

import com.pribenix.player.R;
import com.pribenix.player2.live_player.WarmAndCelNetworkPlugin;

/**
 * Network prompts of the film player (weak network, no network, mobile network): the same panels
 * as the live player's, but back closes the player.
 */
public class NetworkPlugin extends WarmAndCelNetworkPlugin {

    public NetworkPlugin(Context context) {
        super(context);
        findViewById(R.id.back).setOnClickListener(v -> finishActivity());
    }
}

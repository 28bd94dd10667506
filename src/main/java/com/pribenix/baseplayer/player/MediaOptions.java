package com.pribenix.baseplayer.player;

import com.pribenix.baseplayer.player.interfaces.ISMediaPlayer;

/**
 * Decoder options SVideoView applies to every encrypted address it opens: hardware decoding,
 * accurate seeking, reconnecting streams.
 */
public class MediaOptions {

    /** Option categories of the ijk decoder. */
    public static final int CATEGORY_FORMAT = 1;
    public static final int CATEGORY_PLAYER = 4;

    public void initMediaOption(ISMediaPlayer player) {
        player.setOption(CATEGORY_PLAYER, "mediacodec", 1);
        // SVideoView starts playback itself once prepared, after seeking to the saved position.
        player.setOption(CATEGORY_PLAYER, "start-on-prepared", 0);
        player.setOption(CATEGORY_PLAYER, "enable-accurate-seek", 1);
        player.setOption(CATEGORY_FORMAT, "reconnect", 1);
    }
}

package com.pribenix.baseplayer.player.interfaces;

import com.pribenix.baseplayer.bean.playbean.SplayState;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Callbacks of an ISMediaPlayer.
 */
public interface SMediaPlayerListener {

    /** The address was accepted; the player can be prepared. */
    void onReady(ISMediaPlayer mp);

    void onPrepared(ISMediaPlayer mp);

    void onBufferingUpdate(ISMediaPlayer mp, int percent);

    /**
     * @param state the play state the info changed to (RENDERING_START, BUFFERING, BUFFEREND) or
     *              the last one
     */
    boolean onInfo(ISMediaPlayer mp, int what, int extra, SplayState state);

    boolean onError(ISMediaPlayer mp, int what, int extra, Object info);

    /** A report of the decoder (code and report id) for the play-stream statistics. */
    boolean onReport(ISMediaPlayer mp, int code, int reportId, Object info);

    void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);

    void onCompletion(IMediaPlayer mp);
}

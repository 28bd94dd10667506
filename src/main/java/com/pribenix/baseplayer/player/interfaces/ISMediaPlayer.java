package com.pribenix.baseplayer.player.interfaces;

import android.content.Context;
import android.view.Surface;

import com.pribenix.baseplayer.bean.playbean.VersionBean;
import com.pribenix.baseplayer.player.MediaOptions;

/**
 * The decoder SVideoView plays through (SMediaPlayer).
 */
public interface ISMediaPlayer {

    void setMediaOptions(MediaOptions mediaOptions);

    void setSMediaPlayerListener(SMediaPlayerListener listener);

    /**
     * Opens an encrypted address: the key delivery message is handed to the decoder first.
     * SMediaPlayerListener.onReady follows on success.
     */
    void setData(String path, String deviceID, String HDKeys, String kdmMsg, Context context);

    /**
     * Opens a plain address. SMediaPlayerListener.onReady follows on success.
     */
    void setData(String path);

    void setSurface(Surface surface);

    /**
     * Prepares asynchronously; SMediaPlayerListener.onPrepared follows.
     */
    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long msec, long offset, int status);

    boolean isPlayding();

    void muted(boolean isMute);

    /**
     * 1 hardware decoding, 2 software decoding, -1 no decoder.
     */
    int getDecodeMode();

    long getCurrentPosition();

    long getDuration();

    /** Download speed in bytes per second, -1 when unknown. */
    long getNetSpeed();

    /** Bit rate of the stream, -1 when unknown. */
    long getBitRate();

    long getAudioNormalStream();

    long getAudioNarrateStream();

    void selectTrack(int stream);

    int getVideoWidth();

    int getVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();

    void setOption(int category, String name, long value);

    void setOption(int category, String name, String value);

    VersionBean getVersion();
}

// Stand-in for GSYVideoPlayer (not served): the one media player shared by all player views, over the ijkplayer stand-in (nothing is decoded); it reports prepared to the view that owns it, which then counts as playing.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.IOException;
import java.lang.ref.WeakReference;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Prepares, starts and releases the player on the calling thread, where the library passes this
 * work to its own background handler thread.
 */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private IjkMediaPlayer mediaPlayer;
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;
    private boolean needMute;

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Stops whatever plays: its view goes back to normal and the media player is released. */
    public static void releaseAllVideos() {
        GSYMediaPlayerListener current = INSTANCE.listener();
        if (current != null) {
            current.onCompletion();
        }
        INSTANCE.releaseMediaPlayer();
    }

    public static void onPause() {
        GSYMediaPlayerListener current = INSTANCE.listener();
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void onResume() {
        GSYMediaPlayerListener current = INSTANCE.listener();
        if (current != null) {
            current.onVideoResume();
        }
    }

    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    /** The state kept when a small window opens; there is no small window here, so it stays 0 (normal). */
    public int getLastState() {
        return 0;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            applyVolume();
        }
    }

    private void applyVolume() {
        float volume = needMute ? 0f : 1f;
        mediaPlayer.setVolume(volume, volume);
    }

    public void prepare(String url) {
        releaseMediaPlayer();
        final IjkMediaPlayer player = new IjkMediaPlayer();
        mediaPlayer = player;
        applyVolume();
        player.setOnPreparedListener(mp -> {
            GSYMediaPlayerListener current = listener();
            if (mp == mediaPlayer && current != null) {
                current.onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            GSYMediaPlayerListener current = listener();
            if (mp == mediaPlayer && current != null) {
                current.onAutoCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            GSYMediaPlayerListener current = listener();
            if (mp == mediaPlayer && current != null) {
                current.onError(what, extra);
            }
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            GSYMediaPlayerListener current = listener();
            if (current != null) {
                current.onError(1, 0);
            }
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(long position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position, 0, 0);
        }
    }

    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

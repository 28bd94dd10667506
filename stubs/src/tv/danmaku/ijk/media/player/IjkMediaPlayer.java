// Stand-in for ijkplayer (not served): decodes and renders nothing; it moves through idle, initialized, prepared, started, paused and stopped on the calls and fires the prepared and rendering-start callbacks on the main thread.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.IOException;

/**
 * Keeps a playback state and posts the prepared and rendering-start callbacks without reading or
 * playing any media.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_STARTED = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_STOPPED = 6;
    private static final int STATE_END = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = STATE_IDLE;
    private boolean renderingStartSent;
    private long position;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnReportListener onReportListener;

    /**
     * Loads nothing in this stub, unlike ijkplayer, which loads its native player libraries here.
     */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void _cleanUp() {
    }

    public static void _global_init() {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnReportListener(OnReportListener listener) {
        onReportListener = listener;
    }

    /**
     * Options are ignored here, while ijkplayer hands them to its native player.
     */
    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    /** There is no key store here, so any KDM message is accepted (0). */
    public int deliverKdmMsg(String deviceId, String kdmMsg, String hdKeys) {
        return 0;
    }

    public void setDataSource(String path) throws IOException {
        if (state != STATE_IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        if (path == null) {
            throw new IllegalArgumentException("path is null");
        }
        state = STATE_INITIALIZED;
    }

    /**
     * The surface is dropped, so no frame is ever drawn to it.
     */
    public void setSurface(Surface surface) {
    }

    public void prepareAsync() {
        if (state != STATE_INITIALIZED && state != STATE_STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = STATE_PREPARING;
        handler.post(() -> {
            if (state != STATE_PREPARING) {
                return;
            }
            state = STATE_PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
    }

    public void start() {
        if (state != STATE_PREPARED && state != STATE_STARTED && state != STATE_PAUSED) {
            throw new IllegalStateException("start in state " + state);
        }
        state = STATE_STARTED;
        if (!renderingStartSent) {
            renderingStartSent = true;
            handler.post(() -> {
                if (state == STATE_STARTED && onInfoListener != null) {
                    onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    public void pause() {
        if (state != STATE_PREPARED && state != STATE_STARTED && state != STATE_PAUSED) {
            throw new IllegalStateException("pause in state " + state);
        }
        state = STATE_PAUSED;
    }

    public void stop() {
        if (state == STATE_END) {
            return;
        }
        state = STATE_STOPPED;
        renderingStartSent = false;
    }

    public void release() {
        state = STATE_END;
        handler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onReportListener = null;
    }

    public boolean isPlaying() {
        return state == STATE_STARTED;
    }

    /** The position only moves on seekTo, as nothing is decoded. */
    public void seekTo(long msec, long offset, int status) {
        position = Math.max(0, msec);
    }

    public long getCurrentPosition() {
        return position;
    }

    /** 0: the length is unknown, nothing is decoded. */
    public long getDuration() {
        return 0;
    }

    public void setVolume(float leftVolume, float rightVolume) {
    }

    public int getVideoDecoder() {
        return 0;
    }

    public long getTcpSpeed() {
        return 0;
    }

    public long getBitRate() {
        return 0;
    }

    public long getAudioNormalStream() {
        return -1;
    }

    public long getAudioNarrateStream() {
        return -1;
    }

    public void selectTrack(int stream) {
    }

    /**
     * Video size and aspect ratio stay zero here, and the size-changed listener is never called,
     * unlike ijkplayer, which reports the decoded video's values.
     */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public int getVideoSarNum() {
        return 0;
    }

    public int getVideoSarDen() {
        return 0;
    }

    /** No version information: the caller reads null. */
    public String getVersion() {
        return null;
    }
}

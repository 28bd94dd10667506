/*
 * Overlay for playback controls whose visibility runs an auto-hide timer: showing it posts
 * hideRunnable to fire after 3000 ms, and hiding it cancels that. It starts hidden when added to
 * the video view. PLAYING restarts the timer, while PAUSE and completion cancel it. Progress
 * updates go through the base class first and are then passed to the listener. Every visibility
 * change is reported to the listener with plugin id 1.
 */
package com.pribenix.player2.video_simple.plugin;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.jess.arms.listener.DoubleClickUtils;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.player.R;

import java.util.List;
import java.util.Objects;

public class SimpleMediaControlPlugin extends PluginOverlay implements View.OnClickListener {

    public interface MediaControlListener {
        void controllerVisible(int plugin, boolean visible);

        void startClick();

        void playProgressUpdate(long progress, long duration);
    }



    private ISVideoView mPlayer;
    private MediaControlListener mMediaControlListener;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this plugin, so it
     * must be built on a thread that has one, such as the main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Hides through setVisible(false), which also cancels any pending hide and notifies the
     * listener.
     */
    private Runnable hideRunnable = () -> {
        setVisible(false);
    };

    public SimpleMediaControlPlugin(Context context) {
        super(context);
        init();
    }

    public SimpleMediaControlPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleMediaControlPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.simple_video_plugin_control, this, true);
    }

    /**
     * Base handling runs before the listener gets the same current and total values.
     */
    @Override
    public void onProgressUpdate(long curr, long total) {
        super.onProgressUpdate(curr, total);

        // 回调播放进度
        if (mMediaControlListener != null) {
            mMediaControlListener.playProgressUpdate(curr, total);
        }

    }

    @Override
    public void onPluginAdded() {
        // Starts hidden as soon as the video view adds this plugin.
        setVisible(false);
    }

    /**
     * true sets VISIBLE and restarts the 3000 ms hide; false sets GONE and cancels it. The
     * listener hears every call, including the one made by the timer.
     */
    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
        showCrlView(visible);
        if (mMediaControlListener != null) {
            mMediaControlListener.controllerVisible(1, visible);
        }
    }

    @Override
    public void setVideoView(ISVideoView player) {
        this.mPlayer = player;
    }

    @Override
    public void onComplication() {
        clearAction();
    }

    /**
     * PLAYING restarts the timer even while the overlay is hidden, so it fires setVisible(false)
     * again 3000 ms later.
     */
    @Override
    public void onPlayStateUpdate(SplayState playState) {
        switch (playState) {
            case IDLE:
                break;
            case PLAYING:
                continueAction();
                break;
            case PAUSE:
                clearAction();
                break;
            case BUFFERING:
                break;
            case BUFFEREND:
                break;
        }
    }

    @Override
    public void onGetPlayInfoFail(int errorCode, String msg) {

    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> sourceBeanList, String title) {

    }

    @Override
    public void onSwitchResolution(String title) {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onError(int occurCount, int errorCode, String errorMsg) {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onBufferingUpdate(int newPercent) {

    }

    @Override
    public void onClick(View view) {
        DoubleClickUtils.isFastClick();
    }

    private boolean isPort() {
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private void showCrlView(boolean show) {
        if (show) {
            continueAction();
        } else {
            clearAction();
        }
    }

    /**
     * Reports false in every case.
     */
    public boolean isCrlViewShowing() {
        return false;
    }

    /**
     * Removing first keeps at most one pending hide, so each call moves the deadline: calls at 0
     * ms and 2000 ms hide the overlay at 5000 ms.
     */
    public void continueAction() {
        if (mHandler != null) {
            mHandler.removeCallbacks(hideRunnable);
            mHandler.postDelayed(hideRunnable, 3000);
        }
    }

    /**
     * Cancels a pending hide without changing the current visibility.
     */
    public void clearAction() {
        if (mHandler != null) {
            mHandler.removeCallbacks(hideRunnable);
        }
    }

    public void setMediaControlListener(MediaControlListener listener) {
        mMediaControlListener = listener;
    }

    @Override
    public void onEvent(String eventType, String eventName) {

    }
}

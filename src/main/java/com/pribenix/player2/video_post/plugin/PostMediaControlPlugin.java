/*
 * An overlay with a progress bar and a mute toggle that also decides whether a requested video
 * actually starts. onProgressUpdate turns position and duration into a percentage for the bar. The
 * volume button flips the static isMute flag shared by all instances and pushes it to the player,
 * and IDLE re-applies it. playVideo checks connectivity, the auto-play preference and Wi-Fi, and
 * on a mobile network asks for confirmation through a dialog until
 * PlayerControllerConstants.noWIFIStart has been incremented once.
 */
package com.pribenix.player2.video_post.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.NetUtils;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.SVideoView;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.player.R;
import com.pribenix.player2.PlayerControllerConstants;

import java.util.List;

public class PostMediaControlPlugin extends PluginOverlay implements View.OnClickListener {

    private ISVideoView mPlayer;
    private MediaControlListener mMediaControlListener;
    private ImageView ivVolume;
    private ProgressBar mProgressBar;
    /**
     * Because the flag is static, every instance shares it and it outlives re-creation, so a new
     * plugin keeps the last choice; it starts out muted.
     */
    public static boolean isMute = true;//防止多次初始化导致音量状态改变
    /**
     * Kept in a field so the dialog's own click callbacks can dismiss it.
     */
    private AlertDialog dialog;

    public PostMediaControlPlugin(Context context) {
        super(context);
        init();
    }

    public PostMediaControlPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostMediaControlPlugin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.post_video_plugin_control, this, true);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        ivVolume = (ImageView) rootView.findViewById(R.id.iv_volume);
        ivVolume.setOnClickListener(this);
    }

    @Override
    public void onProgressUpdate(long currentPosition, long duration) {

        super.onProgressUpdate(currentPosition, duration);
        // Example: position 30000 of duration 120000 gives 30000*100/120000 = 25; a duration of 0
        // is replaced by 1 to avoid dividing by zero.
        long progress = currentPosition * 100 / (duration == 0 ? 1 : duration);
        if (mProgressBar != null) {
            mProgressBar.setProgress((int) progress);
        }
        if (mMediaControlListener != null) {
            // The listener receives the raw position and duration, not the percentage.
            mMediaControlListener.playProgressUpdate(currentPosition, duration);
        }
    }



    @Override
    public void onComplication() {

    }

    @Override
    public void onError(int what, int extra, String errorMsg) {

    }

    @Override
    public void onSwitchResolution(String resolution) {

    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> playInfoList, String ticketNum) {

    }

    @Override
    public void onGetPlayInfoFail(int extra, String message) {

    }

    @Override
    public void onEvent(String event, String extra) {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onPluginAdded() {
        setVisible(false);
    }

    @Override
    public void onPrepared() {

    }



    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void setVideoView(ISVideoView videoView) {
        this.mPlayer = videoView;
    }

    @Override
    public void onPlayStateUpdate(SplayState state) {
        switch (state) {
            case IDLE:
                // Each return to IDLE pushes the stored mute flag to the player and the icon, so a
                // new playback follows isMute.
                updateVolumeView();
                break;
        }
    }

    @Override
    public void setVisible(boolean isVisible) {
    }

    @Override
    public void onClick(View v) {
        // Clicks that DoubleClickUtils reports as too fast are dropped, so a quick double tap does
        // not flip mute twice.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.iv_volume) {
            isMute = !isMute;
            updateVolumeView();
        }
    }

    public void updateVolumeView() {
        if (mPlayer != null) {
            // The player is muted or unmuted first, and then the icon is updated to match.
            mPlayer.muted(isMute);
        }
        if (ivVolume != null) {
            ivVolume.setImageResource(isMute ? R.drawable.icon_volume_off : R.drawable.icon_volume_up);
        }
    }

    /**
     * 播放视频
     */
    public void playVideo(boolean isAutoPlay, String url) {
        //检测网络
        if (!NetworkUtils.isAvailable(getContext())) {
            // Without a network connection the user sees a toast and nothing is played.
            Toast.makeText(getContext(), getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        // When isAutoPlay is false, this method starts nothing.
        if (isAutoPlay) {
            // The saved auto-play preference defaults to true and is consulted only on Wi-Fi.
            boolean autoPlaySP = BaseSharePreferenceUtill.getBooleanData(getContext(), "IS_AUTO_PLAY", true);
            if (NetUtils.isWifi(getContext())) {
                if (autoPlaySP) {
                    play(url);
                }
            } else {
                // While the counter is 0 a confirmation dialog is shown: confirming plays the
                // video and increments the counter, so later mobile-network calls play without
                // asking, while cancelling leaves it at 0 and the next call asks again.
                if (PlayerControllerConstants.noWIFIStart == 0) {
                    dialog = new AlertDialog(getContext(), getResources().getString(R.string.tips_not_wifi),
                            getResources().getString(R.string.tips_not_wifi_cancel),
                            getResources().getString(R.string.tips_not_wifi_confirm),
                            false, new AlertDialog.ClickListener() {
                        @Override
                        public void onLeftClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            dialog.dismiss();
                            play(url);
                            PlayerControllerConstants.noWIFIStart++;
                        }
                    });
                    // The context is cast to Activity, so a plugin created with a non-Activity
                    // context fails here with ClassCastException.
                    DialogUtils.showDialog((Activity) getContext(), dialog);
                } else {
                    play(url);
                }
            }
        }
    }

    private void play(String url) {
        // Any current playback is released before the new url is played; without a player nothing
        // happens.
        if (mPlayer != null) {
            ((SVideoView)mPlayer).releaseMediaPlayer();
            ((SVideoView)mPlayer).playNormalVideo(url);
        }
    }

    public void setMediaControlListener(MediaControlListener listener) {
        mMediaControlListener = listener;
    }

    /**
     * Callbacks for start clicks, controller visibility and progress; only playProgressUpdate is
     * called from this class.
     */
    public interface MediaControlListener {
        void startClick();

        void controllerVisible(int scene, boolean isShow);

        void playProgressUpdate(long currentPosition, long duration);
    }
}

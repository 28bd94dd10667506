/*
 * Media control overlay with a progress bar and a sound toggle that also decides whether a
 * requested playback may start. playVideo checks connectivity, the auto-play preference and Wi-Fi
 * state, and may ask the user to confirm playing over mobile data. play then starts the shared
 * SVideoView and adds it full size to the given parent. The mute flag lives here and is pushed to
 * the video view whenever the state becomes IDLE.
 */
package com.pribenix.player2.video_fan_home.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.LogUtils;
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

public class FanHomeMediaControlPlugin extends PluginOverlay {

    private String tag = "FanHomeMediaControlPlugin";

    private ProgressBar mProgressBar;
    private CheckBox checkBox;

    /**
     * True means sound off; read and written by the owning controller and reapplied by
     * updateVolumeView.
     */
    public boolean isMute = true;

    private ISVideoView mVideo;

    private AlertDialog dialog;


    public FanHomeMediaControlPlugin(Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fan_home_video_plugin_control, this, true);
        mProgressBar = view.findViewById(R.id.progress);
        checkBox = view.findViewById(R.id.cb_sound_control);
        // A checked box means sound on, so the view is muted with the inverse; setVideoView must
        // have run before the user toggles it.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mVideo.muted(!isChecked);
            isMute = !isChecked;
        });
    }

    @Override
    public void onProgressUpdate(long position, long duration) {
        super.onProgressUpdate(position, duration);

        // Integer percentage of position over duration, with a zero duration treated as 1 to avoid
        // dividing by zero; for example 30000 of 120000 gives 30000 * 100 / 120000 = 25.
        long percent = position * 100 / (duration == 0 ? 1 : duration);
        if (mProgressBar != null && mProgressBar.getVisibility() == VISIBLE) {
            mProgressBar.setProgress((int) percent);
        }


    }

    public void setProgressVisible(boolean isVisible) {
        mProgressBar.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onPluginAdded() {
        setVisible(false);
    }

    @Override
    public void setVideoView(ISVideoView video) {
        this.mVideo = video;
    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> sPlayInfoList, String ticketNum) {

    }

    @Override
    public void onGetPlayInfoFail(int errorCode, String errorMsg) {
        LogUtils.e(tag, "onGetPlayInfoFail--->" + errorCode);
    }

    @Override
    public void onError(int what, int extra, String errorMsg) {
        LogUtils.e(tag, "onError--->" + what);
    }

    @Override
    public void onPlayStateUpdate(SplayState state) {
        switch (state) {
            case IDLE:
                updateVolumeView();
                break;
        }
    }

    /**
     * Pushes isMute to the view and sets the box to its inverse; if the box changes, its listener
     * writes the same values back, so flag, box and view stay in step.
     */
    public void updateVolumeView() {
        if (mVideo != null) {
            mVideo.muted(isMute);
        }
        if (checkBox != null) {
            checkBox.setChecked(!isMute);
        }
    }

    /**
     * Does nothing when forceAutoStart is false. Without any network it shows a toast and stops.
     * On Wi-Fi it plays unless both the IS_AUTO_PLAY preference (default true) and checkWLAM are
     * false. On other networks the first request asks for confirmation.
     */
    public void playVideo(ViewGroup parentView,
                          boolean forceAutoStart, String videoUrl, boolean checkWLAM) {
        if (!NetworkUtils.isAvailable(getContext())) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        if (forceAutoStart) {
            boolean isAutoPlay = BaseSharePreferenceUtill.getBooleanData(getContext(), "IS_AUTO_PLAY", true);
            if (NetUtils.isWifi(getContext())) {
                if (!isAutoPlay && !checkWLAM) {
                    return;
                }
                play(parentView, videoUrl);
            } else {
                // noWIFIStart is a static counter, so once the user confirms a mobile-data play
                // the dialog is skipped for later requests in this process; cancelling leaves it
                // at 0 and plays nothing.
                if (PlayerControllerConstants.noWIFIStart == 0) {
                    dialog = new AlertDialog(getContext(),
                            getResources().getString(R.string.tips_not_wifi),
                            getResources().getString(R.string.tips_not_wifi_cancel),
                            getResources().getString(R.string.tips_not_wifi_confirm), false,
                            new AlertDialog.ClickListener() {
                                @Override
                                public void onLeftClick() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRightClick() {
                                    dialog.dismiss();
                                    play(parentView, videoUrl);
                                    PlayerControllerConstants.noWIFIStart++;
                                }
                            });
                    // The context is cast to Activity, so this overlay must be created with an
                    // activity context to reach this branch.
                    DialogUtils.showDialog((Activity) getContext(), dialog);
                } else {
                    play(parentView, videoUrl);
                }
            }
        }
    }

    /**
     * Starts playback, then attaches the view to the parent at full size and brings it above its
     * siblings; the parent must not already hold the view, which the controller ensures by
     * detaching it first.
     */
    private void play(ViewGroup parentView, String videoUrl) {
        if (mVideo != null) {
            ((SVideoView) mVideo).playNormalVideo(videoUrl);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);

            parentView.addView((SVideoView) mVideo, layoutParams);
            ((SVideoView) mVideo).bringToFront();
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onSwitchResolution(String resolution) {

    }

    @Override
    public void onComplication() {

    }

    @Override
    public void onEvent(String event, String msg) {

    }


    /**
     * Empty override, so visibility requests such as the one in onPluginAdded leave this overlay
     * as it is.
     */
    @Override
    public void setVisible(boolean visible) {
    }
}

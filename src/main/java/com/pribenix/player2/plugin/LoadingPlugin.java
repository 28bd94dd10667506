/*
 * Shows a loading overlay with a loading tip and a network speed readout while the player starts
 * or buffers. onPlayStateUpdate drives it: idle shows both the speed text and the tip, playing
 * hides the overlay, and buffering removes the tip unless the previous state was idle. The speed
 * text is refreshed from the player on each state change and each buffering update, but only while
 * it is visible. The back button closes the activity.
 */
package com.pribenix.player2.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.player.R;

import java.util.List;

public class LoadingPlugin extends PluginOverlay {
    private View back;
    private View layout_loading;
    private TextView loading_logo;
    private TextView show_speed;
    private ISVideoView mPlayer;
    /**
     * Previous state seen by onPlayStateUpdate. It starts as IDLE, so the first buffering after
     * creation keeps the tip.
     */
    private SplayState mPlayState = SplayState.IDLE;

    public LoadingPlugin(Context context) {
        super(context);
        init();
    }

    public LoadingPlugin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LoadingPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.sample_video_plugin_loading, this, true);
        layout_loading = root.findViewById(R.id.loading);
        loading_logo = root.findViewById(R.id.loading_logo);
        back = root.findViewById(R.id.back);
        show_speed = root.findViewById(R.id.show_speed);
        back.setOnClickListener(v -> {
            finishActivity();
        });
    }

    private void refreshNetSpeedView() {
        // Skips formatting while the readout is hidden.
        if (show_speed.getVisibility() == View.VISIBLE) {
            show_speed.setText(getNetSpeedText());
        }
    }


    private void showSpeedTV(boolean show) {
        if (show_speed != null) {
            show_speed.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void showLoadingTip(boolean show) {
        if (loading_logo != null) {
            loading_logo.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }


    public String getNetSpeedText() {
        // Uses a speed of 0 when setVideoView has not supplied a player yet.
        return CommonUtil.getTextSpeed(mPlayer != null ? mPlayer.getNetSpeed() : 0);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    @Override
    public void onPluginAdded() {
    }

    @Override
    public void setVideoView(ISVideoView videoView) {
        mPlayer = videoView;
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onBufferingUpdate(int percent) {
        refreshNetSpeedView();
    }

    @Override
    public void onPlayStateUpdate(SplayState mPlayState) {
        // States not listed here change nothing, but they still refresh the speed text and are
        // recorded.
        switch (mPlayState) {
            case IDLE:
                showSpeedTV(true);
                showLoadingTip(true);
                break;
            case PLAYING:
                setVisible(false);
                break;
            case BUFFERING:
                // Compares with the previous state before it is overwritten below. IDLE then
                // BUFFERING keeps the tip, while PLAYING then BUFFERING hides it.
                if (this.mPlayState != SplayState.IDLE) {
                    showLoadingTip(false);
                }
                break;
        }
        refreshNetSpeedView();
        // This has to follow the switch so that the BUFFERING check sees the prior state.
        this.mPlayState = mPlayState;
    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> splayinfos, String defaultStand) {

    }

    @Override
    public void onGetPlayInfoFail(int code, String error) {

    }

    @Override
    public void onSwitchResolution(String newResolution) {

    }

    @Override
    public void onError(int what, int extra, String errormsg) {

    }

    @Override
    public void onComplication() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onEvent(String event, String extra) {

    }
}

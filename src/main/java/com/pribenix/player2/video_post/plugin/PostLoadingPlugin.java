/*
 * An overlay shown while a video loads, holding a loading tip, a network-speed readout and a back
 * button. State updates drive it: IDLE shows the tip and the speed, a BUFFERING that follows a
 * non-IDLE state hides the tip, and PLAYING hides the whole overlay. The speed text is refreshed
 * on every state update and on every buffering update. The back button either flips screen
 * orientation (scene type 5) or finishes the activity, and a tap on the root in landscape asks the
 * LoadingListener to show the controller.
 */
package com.pribenix.player2.video_post.plugin;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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

public class PostLoadingPlugin extends PluginOverlay {

    private TextView loading_logo;
    private View layout_loading;
    private ISVideoView mPlayer;
    private TextView show_speed;
    private View back;
    /**
     * At -1 the back button finishes the activity; only after setSceneType(5) does it toggle
     * orientation instead.
     */
    private int sceneType = -1;
    private LoadingListener mLoadingListener;

    /**
     * Previous state, read by the BUFFERING case before it is overwritten at the end of
     * onPlayStateUpdate.
     */
    private SplayState mPlayState = SplayState.IDLE;

    public PostLoadingPlugin(Context context) {
        super(context);
        init();
    }

    public PostLoadingPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostLoadingPlugin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.post_video_plugin_loading, this, true);
        layout_loading = rootView.findViewById(R.id.loading);
        loading_logo = rootView.findViewById(R.id.loading_logo);
        back = rootView.findViewById(R.id.back);
        // Visibility of the back button is chosen only here, at inflation time, from the
        // orientation at that moment.
        back.setVisibility(isPort() ? GONE : VISIBLE);
        show_speed = rootView.findViewById(R.id.show_speed);
        back.setOnClickListener(v -> {
            if (sceneType == 5) {
                switchLP();
            } else {
                finishActivity();
            }
        });

        // Taps on the root are reported as scene 5 only in landscape, and only when a listener is
        // set.
        rootView.findViewById(R.id.rl_root).setOnClickListener(v -> {
            if (mLoadingListener != null && !isPort()) {
                mLoadingListener.controllerVisible(5, true);
            }
        });
    }

    public void setSceneType(int scene) {
        sceneType = scene;
    }

    public void switchLP() {
        // Toggles the orientation: portrait requests landscape, anything else requests portrait.
        if (isPort()) {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private boolean isPort() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private void refreshNetSpeedView() {
        // Text is formatted only while the readout is visible, so buffering updates cost nothing
        // when it is hidden.
        if (show_speed.getVisibility() == VISIBLE) {
            show_speed.setText(getNetSpeedText());
        }
    }

    private void showLoadingTip(boolean isShow) {
        if (loading_logo != null) {
            loading_logo.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    private void showSpeedTV(boolean isShow) {
        if (show_speed != null) {
            show_speed.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public String getNetSpeedText() {
        // Formats a speed of 0 when no player is attached.
        return CommonUtil.getTextSpeed(mPlayer != null ? mPlayer.getNetSpeed() : 0);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    @Override
    public void setVideoView(ISVideoView videoView) {
        mPlayer = videoView;
    }

    @Override
    public void onPluginAdded() {

    }

    @Override
    public void onPrepared() {

    }


    @Override
    public void onBufferingUpdate(int percent) {
        refreshNetSpeedView();
    }

    @Override
    public void onPlayStateUpdate(SplayState state) {
        switch (state) {
            case BUFFERING: {
                // Example: IDLE then BUFFERING keeps the tip visible, while PLAYING then BUFFERING
                // hides the tip and leaves only the speed readout.
                if (mPlayState != SplayState.IDLE) {
                    showLoadingTip(false);
                }
                break;
            }
            case PLAYING:
                setVisible(false);
                break;
            case IDLE:
                showSpeedTV(true);
                showLoadingTip(true);
                break;
        }
        // Runs after the switch, so the readout made visible by IDLE is filled in on the same
        // call.
        refreshNetSpeedView();
        mPlayState = state;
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


    public void setLoadingListener(LoadingListener loadingListener) {
        mLoadingListener = loadingListener;
    }

    public interface LoadingListener {


        /**
         * Receives the scene id, which is 5 from this plugin, and whether the controller should be
         * shown.
         */
        void controllerVisible(int scene, boolean isShow);

    }
}

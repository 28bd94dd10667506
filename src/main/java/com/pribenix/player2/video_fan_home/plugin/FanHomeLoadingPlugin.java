/*
 * Loading overlay shown while a video is idle or buffering: it shows a loading logo and the
 * current network speed, hides the logo once buffering follows a non-idle state, and hides itself
 * when playback reaches PLAYING. Its back button, shown only in landscape, either flips the screen
 * orientation or calls finishActivity depending on the scene type. A tap on the root in landscape
 * calls the LoadingListener's controllerVisible with 5 and true.
 */
package com.pribenix.player2.video_fan_home.plugin;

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

public class FanHomeLoadingPlugin extends PluginOverlay {


    /**
     * Set through setSceneType; only the value 5 makes the back button switch orientation, and any
     * other value, including the default -1, makes it call finishActivity.
     */
    private int sceneType = -1;

    private SplayState mPlayState = SplayState.IDLE;

    private ISVideoView mPlayer;

    private View layout_loading;

    private TextView loading_logo;
    private View back;
    private TextView show_speed;
    private LoadingListener mLoadingListener;

    public FanHomeLoadingPlugin(Context context) {
        super(context);
        init();
    }

    public FanHomeLoadingPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FanHomeLoadingPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Back button visibility is decided from the orientation at inflation time and is not changed
     * again in this class.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.post_video_plugin_loading, this, true);
        layout_loading = view.findViewById(R.id.loading);
        loading_logo = view.findViewById(R.id.loading_logo);
        back = view.findViewById(R.id.back);
        back.setVisibility(isPort() ? GONE : VISIBLE);
        show_speed = view.findViewById(R.id.show_speed);
        back.setOnClickListener(v -> {
            if (sceneType == 5) {
                switchLP();
            } else {
                finishActivity();
            }
        });
        View rl_root = view.findViewById(R.id.rl_root);
        rl_root.setOnClickListener(v -> {
            if (mLoadingListener != null && !isPort()) {
                mLoadingListener.controllerVisible(5, true);
            }
        });
    }

    public void setSceneType(int type) {
        this.sceneType = type;
    }

    /**
     * Requests the opposite of the current orientation on the activity found from this view's
     * context, so each call toggles between portrait and landscape.
     */
    public void switchLP() {
        if (isPort()) {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    private boolean isPort() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    /**
     * Leaves the text untouched while the speed view is hidden.
     */
    private void refreshNetSpeedView() {
        if (show_speed.getVisibility() == VISIBLE) {
            show_speed.setText(getNetSpeedText());
        }
    }

    private void showSpeedTV(boolean show) {
        if (show_speed != null) {
            show_speed.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private void showLoadingTip(boolean show) {
        if (null != loading_logo) {
            loading_logo.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Falls back to 0 when no player is set; CommonUtil.getTextSpeed formats the raw value from
     * getNetSpeed.
     */
    public String getNetSpeedText() {
        long netSpeed = mPlayer == null ? 0 : mPlayer.getNetSpeed();
        return CommonUtil.getTextSpeed(netSpeed);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }


    @Override
    public void setVideoView(ISVideoView video) {
        mPlayer = video;
    }

    /**
     * Each buffering progress callback refreshes the speed text, so it follows the download rate
     * while loading.
     */
    @Override
    public void onBufferingUpdate(int percent) {
        refreshNetSpeedView();
    }

    @Override
    public void onComplication() {

    }

    /**
     * IDLE shows both the speed text and the logo. BUFFERING coming straight from IDLE keeps the
     * logo, while BUFFERING after any other state hides it, leaving only the speed text. PLAYING
     * hides the whole overlay. The speed text is refreshed for every state.
     */
    @Override
    public void onPlayStateUpdate(SplayState state) {
        switch (state) {
            case IDLE:
                showSpeedTV(true);
                showLoadingTip(true);
                break;
            case BUFFERING:
                if (mPlayState == SplayState.IDLE) {

                } else {
                    showLoadingTip(false);
                }
                break;
            case PLAYING:
                setVisible(false);
                break;

        }
        refreshNetSpeedView();

        // Stored after the switch so the BUFFERING case compares against the previous state.
        mPlayState = state;
    }

    @Override
    public void onEvent(String event, String msg) {

    }

    @Override
    public void onError(int what, int extra, String errorMsg) {

    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> sPlayInfoList, String ticketNum) {

    }

    @Override
    public void onGetPlayInfoFail(int errorCode, String errorMsg) {

    }

    @Override
    public void onPluginAdded() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onSwitchResolution(String resolution) {

    }

    @Override
    public void onRelease() {

    }

    public void setLoadingListener(LoadingListener listener) {
        this.mLoadingListener = listener;
    }

    public interface LoadingListener {
        void controllerVisible(int controller, boolean visible);
    }
}

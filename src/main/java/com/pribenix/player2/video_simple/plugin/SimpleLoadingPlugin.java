/*
 * Overlay shown while a video loads, with a loading indicator, a text tip, a back button and a
 * network-speed label. The back button is hidden in portrait and visible in landscape. Clicking it
 * finishes the activity in portrait or switches to portrait in landscape. The plugin keeps the
 * previous play state, so a BUFFERING that follows IDLE keeps the tip showing and any other
 * BUFFERING hides it. The speed label is refreshed on every state change and buffering update,
 * using the net speed of the video view set through setVideoView.
 */
package com.pribenix.player2.video_simple.plugin;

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

public class SimpleLoadingPlugin extends PluginOverlay {

    private View layout_loading;
    private TextView loading_logo;
    private View back;
    private TextView show_speed;

    @Override
    public void onComplication() {

    }

    /**
     * Receives a plugin id and a visibility; here it is fired only from a root tap in landscape,
     * with id 5.
     */
    public interface LoadingListener {
        void controllerVisible(int plugin, boolean visible);
    }

    private LoadingListener mLoadingListener;

    private ISVideoView mPlayer;
    // 加载状态
    private SplayState mPlayState = SplayState.IDLE;

    public SimpleLoadingPlugin(Context context) {
        super(context);
        init();
    }

    public SimpleLoadingPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SimpleLoadingPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this plugin itself, so the lookups below search
        // its new children.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.simple_video_plugin_loading, this, true);
        layout_loading = layout.findViewById(R.id.loading);
        loading_logo = layout.findViewById(R.id.loading_logo);
        back = layout.findViewById(R.id.back);
        // Visibility comes from the orientation at construction time; nothing shown here changes
        // it after a rotation.
        back.setVisibility(isPort() ? GONE : VISIBLE);
        show_speed = layout.findViewById(R.id.show_speed);
        back.setOnClickListener(v -> {
            if (isPort()) {
                finishActivity();
            } else {
                switchLP();
            }
        });

        // Taps anywhere on the overlay only reach the listener in landscape, and ask it to show
        // the controls.
        layout.findViewById(R.id.rl_root).setOnClickListener(v -> {
            if (mLoadingListener != null && !isPort()) {
                mLoadingListener.controllerVisible(5, true);
            }
        });
    }

    /**
     * Flips the requested orientation of the Activity found from this view's Context.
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
     * Updates the text only while the label is visible, so a hidden label keeps its old value.
     */
    private void refreshNetSpeedView() {
        if (show_speed.getVisibility() == View.VISIBLE) {
            show_speed.setText(getNetSpeedText());
        }
    }

    private void showSpeedTV(boolean show) {
        if (show_speed != null) {
            show_speed.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private void showLoadingTip(boolean show) {
        if (loading_logo != null) {
            loading_logo.setVisibility(show ? VISIBLE : GONE);
        }
    }


    /**
     * With no player the speed is 0, which is still formatted by CommonUtil.getTextSpeed.
     */
    public String getNetSpeedText() {
        long netSpeed = mPlayer != null ? mPlayer.getNetSpeed() : 0;
        return CommonUtil.getTextSpeed(netSpeed);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    @Override
    public void setVideoView(ISVideoView player) {
        this.mPlayer = player;
    }

    @Override
    public void onPluginAdded() {

    }

    /**
     * IDLE shows the speed label and the tip, PLAYING hides the whole overlay, and BUFFERING hides
     * the tip unless the previous state was IDLE; for example IDLE then BUFFERING keeps the tip,
     * while PAUSE then BUFFERING hides it.
     */
    @Override
    public void onPlayStateUpdate(SplayState playState) {
        switch (playState) {
            case IDLE:
                showSpeedTV(true);
                showLoadingTip(true);
                break;
            case PLAYING:
                setVisible(false);
                break;
            case PAUSE:
                break;
            case BUFFERING:
                if (mPlayState == SplayState.IDLE) {
                    break;
                }
                showLoadingTip(false);
                break;
            case BUFFEREND:
                break;
        }
        refreshNetSpeedView();
        // Saved after the switch so the next BUFFERING check sees this state.
        mPlayState = playState;
    }

    @Override
    public void onSwitchResolution(String title) {
    }

    @Override
    public void onGetPlayInfoFail(int errorCode, String msg) {
    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> sourceBeanList, String title) {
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

    /**
     * Each buffering percentage change refreshes the speed text; the percentage itself is not
     * used.
     */
    @Override
    public void onBufferingUpdate(int newPercent) {
        refreshNetSpeedView();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    @Override
    public void onEvent(String eventType, String eventName) {

    }
}

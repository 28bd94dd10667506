/*
 * Buffering overlay for a live player: it shows a loading tip and a network-speed label, and hides
 * itself once playback reaches PLAYING. onPlayStateUpdate drives it and keeps the previous state,
 * so the loading tip is hidden for buffering that follows any state other than IDLE. Each state
 * update and buffering callback rewrites the speed text from the player's getNetSpeed while that
 * label is visible. The back button and root tap use sceneType 5 and LoadingListener in the same
 * way as the error overlay.
 */
package com.pribenix.player2.video_live.plugin;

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

/**
 * 加载界面，loading显隐，速度显隐
 */
public class LiveLoadingPlugin extends PluginOverlay {


    private View back;//返回按钮
    private View layout_loading; //缓冲视图
    private TextView loading_logo;    //缓冲提示
    private TextView show_speed;//加载速度


    /**
     * Last state seen by onPlayStateUpdate, starting at IDLE; it tells the first buffering apart
     * from later ones.
     */
    private SplayState mPlayState = SplayState.IDLE;
    private LoadingListener mLoadingListener;

    /**
     * May be null, in which case the speed is formatted from 0.
     */
    private ISVideoView mPlayer;

    /**
     * 5 makes the back button flip orientation; other values, including -1, finish the activity.
     */
    private int sceneType = -1;


    public LiveLoadingPlugin(Context context) {
        super(context);
        init();
    }

    public LiveLoadingPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveLoadingPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_video_plugin_loading, this, true);
        layout_loading = view.findViewById(R.id.loading);
        loading_logo = view.findViewById(R.id.loading_logo);

        back = view.findViewById(R.id.back);//返回键
        // Set once from the starting orientation; nothing in this class changes it after a
        // rotation.
        back.setVisibility(isPort() ? View.GONE : View.VISIBLE);//仅横屏时显示

        show_speed = view.findViewById(R.id.show_speed);


        back.setOnClickListener(v -> {
            if (sceneType == 5) {
                switchLP();
            } else {
                finishActivity();
            }
        });
        view.findViewById(R.id.rl_root).setOnClickListener(v -> {
            // Only in landscape, a root tap reports (5, true) to the listener.
            if (null != mLoadingListener && !isPort()) mLoadingListener.controllerVisible(5, true);
        });

    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void switchLP() {
        if (isPort()) {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private boolean isPort() {
        return getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }


    private void refreshNetSpeedView() {
        // While the label is hidden, its text is left as it is and the speed is not read.
        if (show_speed.getVisibility() == VISIBLE) {
            show_speed.setText(getNetSpeedText());
        }
    }

    // 显示或隐藏网速
    private void showSpeedTV(boolean show) {
        if (show_speed != null)
            show_speed.setVisibility(show ? VISIBLE : GONE);
    }

    // 显示或隐藏缓冲提示
    private void showLoadingTip(boolean show) {
        if (loading_logo != null)
            loading_logo.setVisibility(show ? VISIBLE : GONE);
    }

    //获取网络速度
    public String getNetSpeedText() {
        // CommonUtil.getTextSpeed formats the raw value returned by the player.
        return CommonUtil.getTextSpeed(mPlayer != null ? mPlayer.getNetSpeed() : 0L);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    @Override
    public void setVideoView(ISVideoView videoView) {
        this.mPlayer = videoView;
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Buffering progress only serves as a cue to refresh the speed text; percent is not used.
        refreshNetSpeedView();

    }

    @Override
    public void onComplication() {

    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> list, String splayId) {

    }

    @Override
    public void onGetPlayInfoFail(int code, String msg) {

    }

    @Override
    public void onError(int type, int code, String message) {
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onPlayStateUpdate(SplayState playState) {
        // For example, IDLE then BUFFERING keeps the tip because mPlayState is still IDLE, while
        // PLAYING then BUFFERING hides it. IDLE shows both labels again, and PLAYING hides the
        // whole overlay without touching the labels.
        switch (playState) {
            case BUFFERING:  //非首次缓冲时隐藏缓冲提示
                if (mPlayState != SplayState.IDLE) {
                    showLoadingTip(false);
                }
                break;
            case IDLE:
                showSpeedTV(true);
                showLoadingTip(true);
                break;
            case PLAYING:
                setVisible(false);  //播放时不显示
                break;
            default:
                break;
        }
        // Runs after the switch so a label just shown for IDLE gets its text at once; the state is
        // stored last so the switch always compares against the previous one.
        refreshNetSpeedView();
        mPlayState = playState;
    }

    @Override
    public void onEvent(String str, String description) {

    }

    @Override
    public void onSwitchResolution(String resolution) {

    }

    @Override
    public void onPluginAdded() {

    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.mLoadingListener = loadingListener;
    }

    /**
     * Host hook that gets control-bar visibility back when the loading screen is tapped in
     * landscape.
     */
    public interface LoadingListener {
        void controllerVisible(int visible, boolean clickable);
    }

}

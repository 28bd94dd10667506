/*
 * Loading overlay that inflates a layout with a logo, a network-speed label and a back button, and
 * reacts to player callbacks. Play-state updates switch the logo and speed label on or off and
 * hide the whole overlay on PLAYING, and both state and buffering callbacks refresh the speed text
 * from the player stored by setVideoView. The back button either flips screen orientation or
 * finishes the activity depending on sceneType, and a tap on the root in landscape reports to the
 * optional LoadingListener.
 */
package com.pribenix.player2.video_topic.plugin;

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
 * 视频加载的Plugin
 */

public class TopicLoadingPlugin extends PluginOverlay {
    private View layout_loading;//loading布局
    private TextView loading_logo;//logo
    private TextView show_speed;//tvspeed
    private View back;//返回

    /**
     * Optional; root taps are ignored while it is null.
     */
    private LoadingListener mLoadingListener;
    /**
     * Starts at -1, so the back button finishes the activity until setSceneType(5) is called.
     */
    private int sceneType = -1;
    private ISVideoView mPlayer;
    private SplayState mPlayState = SplayState.IDLE;

    public TopicLoadingPlugin(Context context) {
        super(context);
        init();
    }

    public TopicLoadingPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopicLoadingPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with attachToRoot true, so the layout becomes a child of this overlay and the
        // lookups below search it.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.topic_video_plugin_loading, this, true);
        layout_loading = rootView.findViewById(R.id.loading);
        loading_logo = rootView.findViewById(R.id.loading_logo);

        back = rootView.findViewById(R.id.back);
        // Orientation is checked once here; nothing in this class changes the back button's
        // visibility later.
        back.setVisibility(isPort()?GONE:VISIBLE);
        show_speed = rootView.findViewById(R.id.show_speed);
        back.setOnClickListener(v -> {
            if (sceneType == 5){
                switchLP();
            }else {
                finishActivity();
            }
        });
        rootView.findViewById(R.id.rl_root).setOnClickListener(v -> {
            if (mLoadingListener != null){
                // In portrait the tap is swallowed; in landscape the listener gets action 5 with
                // visible set to true.
                if (!isPort()) {
                    mLoadingListener.controllerVisible(5, true);
                }
            }
        });
    }

    public void setSceneType(int sceneType){
        this.sceneType = sceneType;
    }

    /**
     * Requests the opposite of the current orientation: portrait asks for landscape, anything else
     * asks for portrait.
     */
    public void switchLP(){
        if (isPort()){
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private boolean isPort() {
        return getResources().getConfiguration().orientation ==
            Configuration.ORIENTATION_PORTRAIT;
    }

    private void refreshNetSpeedView(){
        // The text is only rewritten while the label is visible, so a hidden label keeps its old
        // value.
        if (show_speed.getVisibility() == VISIBLE) {
            show_speed.setText(getNetSpeedText());
        }
    }

    private void showSpeedTV(boolean show) {
        if (show_speed != null) {
            show_speed.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private void showLoadingTip(boolean isShow){
        if (loading_logo != null){
            loading_logo.setVisibility(isShow?VISIBLE:GONE);
        }
    }

    public void setLoadingListener(TopicLoadingPlugin.LoadingListener loadingListener) {
        mLoadingListener = loadingListener;
    }


    public String getNetSpeedText() {
        // With no player set the speed is 0, which is still formatted by CommonUtil.getTextSpeed.
        long speed = mPlayer != null ? mPlayer.getNetSpeed() : 0;
        return CommonUtil.getTextSpeed(speed);
    }

    @Override
    public void setVisible(boolean visible){
        super.setVisible(visible);
    }

    @Override
    public void setVideoView(ISVideoView isVideoView) {
        mPlayer = isVideoView;
    }

    @Override
    public void onPluginAdded() {

    }

    @Override
    public void onBufferingUpdate(int percent) {
        // The percentage is not used; each buffering tick only refreshes the speed label.
        refreshNetSpeedView();
    }

    @Override
    public void onPlayStateUpdate(SplayState playState) {
        switch (playState) {
            case IDLE://初始化
                showSpeedTV(true);
                showLoadingTip(true);
                break;
            case PLAYING:
                setVisible(false);
                break;
            case BUFFERING:
                // BUFFERING straight after IDLE keeps the logo shown; BUFFERING after any other
                // state, for example after PLAYING, hides it.
                if (mPlayState == SplayState.IDLE) {
                    break;
                }
                showLoadingTip(false);
                break;
            default:
                break;
        }
        // Runs for every state, after the switch, so the label reflects the visibility just set
        // above.
        refreshNetSpeedView();
        // Saved last so the BUFFERING case compares with the previous state.
        mPlayState = playState;
    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> playInfoList, String ticketNum) {

    }

    @Override
    public void onGetPlayInfoFail(int status, String message) {

    }

    @Override
    public void onSwitchResolution(String sourceType) {

    }

    @Override
    public void onComplication() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onError(int what, int extra, String info) {

    }

    @Override
    public void onEvent(String eventType, String params) {

    }

    @Override
    public void onPrepared() {

    }

    /**
     * Callback for root taps in landscape; this class always passes action 5 and true.
     */
    public interface LoadingListener{
        void controllerVisible(int actionId,boolean isVisible);
    }
}

/*
 * Shows a loading overlay with a logo and a network-speed label while the player starts or
 * buffers, plus a back button and a tap area whose effect depends on orientation. The player
 * pushes states into onPlayStateUpdate, which toggles the logo and speed label, hides the whole
 * overlay on PLAYING, and then refreshes the speed text. onBufferingUpdate refreshes that text as
 * well. mPlayState keeps the previous state, so the logo stays up during the first buffering after
 * IDLE and is hidden during later buffering. The speed value comes from the ISVideoView passed to
 * setVideoView.
 */
package com.pribenix.player2.video_premiere.plugin;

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
 * 自定义 loading
 */

public class PremiereLoadingPlugin extends PluginOverlay {
    private View layout_loading;
    private TextView loading_logo;
    private View back;
    private TextView show_speed;
    private ISVideoView mPlayer;
    /**
     * Holds the previous state, so the BUFFERING branch can tell the initial load apart from
     * buffering that starts mid-playback.
     */
    private SplayState mPlayState = SplayState.IDLE;

    public PremiereLoadingPlugin(Context context) {
        super(context);
        init();
    }

    public PremiereLoadingPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PremiereLoadingPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The layout is inflated with attach set to true, so it becomes a child of this plugin,
        // and the lookups below search that layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.template_video_plugin_loading, this, true);
        layout_loading = view.findViewById(R.id.loading);
        loading_logo = view.findViewById(R.id.loading_logo);
        back = view.findViewById(R.id.back);
        // The back button is shown only in landscape. The orientation is read once, at
        // construction.
        back.setVisibility(isPort()?GONE:VISIBLE);
        show_speed = view.findViewById(R.id.show_speed);
        back.setOnClickListener(v -> {
            // In portrait, back closes the activity through finishActivity. In landscape it
            // requests portrait through switchLP.
            if (isPort()) {
                finishActivity();
            } else {
                switchLP();
            }
        });
        view.findViewById(R.id.rl_root).setOnClickListener(v -> {
            // A tap anywhere on the overlay asks the listener to show the controls with a delay of
            // 5, but only in landscape and only when a listener has been set.
            if (mLoadingListener != null && !isPort()) {
                mLoadingListener.controllerVisible(5, true);
            }
        });
    }

    public void switchLP() {
        // Requests the orientation opposite to the current one on the activity that CommonUtil
        // resolves from this view's context.
        if (isPort()) {
            //切换为横屏
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            //切换为竖屏
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private boolean isPort() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 刷新网速显示
     */
    private void refreshNetSpeedView() {
        // The text is rewritten only while the label is visible, so a hidden label keeps its old
        // value.
        if (show_speed.getVisibility() == VISIBLE) {
            show_speed.setText(getNetSpeedText());
        }
    }

    /**
     * 显示/隐藏网速加载显示
     */
    private void showSpeedTV(boolean visible) {
        if (show_speed != null) {
            show_speed.setVisibility(visible ? VISIBLE : GONE);
        }
    }
    /**
     * 显示/隐藏 loading logo
     */
    private void showLoadingTip(boolean visible) {
        if (loading_logo != null) {
            loading_logo.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 获取网速
     */
    public String getNetSpeedText() {
        // A missing player is treated as speed 0, and CommonUtil.getTextSpeed turns the number
        // into display text.
        long speed = mPlayer != null ? mPlayer.getNetSpeed() : 0;
        String text = CommonUtil.getTextSpeed(speed);
        return text;
    }


    @Override
    public void setVisible(boolean visible) {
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
    public void onPlayStateUpdate(SplayState state) {
        switch (state) {
            case IDLE:
                showSpeedTV(true);
                showLoadingTip(true);
                break;
            case BUFFERING:
                // The first BUFFERING after IDLE keeps the logo up as the initial wait. Buffering
                // that follows any other state hides the logo and leaves the speed label showing.
                if (mPlayState == SplayState.IDLE) {
                    //loading 开启等待
                } else {
                    showLoadingTip(false);
                }
                break;
            case PLAYING:
                // PLAYING hides the whole overlay, and it stays hidden until something sets it
                // visible again.
                setVisible(false);
                break;
            default:
                break;
        }
        // The speed text is refreshed after every state, and the new state is saved only
        // afterwards.
        refreshNetSpeedView();
        mPlayState = state;
    }

    @Override
    public void onComplication() {

    }

    @Override
    public void onBufferingUpdate(int percent) {
        refreshNetSpeedView();
    }

    @Override
    public void onError(int what, int extra, String info) {

    }

    @Override
    public void onPrepared() {

    }


    @Override
    public void onRelease() {

    }
    @Override
    public void onSwitchResolution(String previous) { }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> list, String ticket_num) {

    }
    @Override
    public void onGetPlayInfoFail(int code,String msg) {

    }
    @Override
    public void onEvent(String typeName,String info){

    }
    public interface LoadingListener {
        /**
         * @param show  是否显示
         */
        void controllerVisible(int delay, boolean show);
    }

    /**
     * The listener is optional; while it is null, taps on the root do nothing.
     */
    private LoadingListener mLoadingListener;

    public void setLoadingListener(LoadingListener listener) {
        this.mLoadingListener = listener;
    }

}

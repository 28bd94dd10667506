/*
 * Overlay shown while a video loads, with a loading tip, a network speed line and a back button.
 * Play-state updates decide what is visible: IDLE shows the tip and the speed, PLAYING hides the
 * whole overlay, and a later BUFFERING hides only the tip. The speed text is rewritten after every
 * state update and every buffering update, using the player passed to setVideoView, or 0 while
 * there is none. The back button and root taps behave differently in portrait and landscape.
 */
package com.pribenix.player2.video_template.plugin;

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

public class TemplateLoadingPlugin extends PluginOverlay {
    private TextView loading_logo;
    private TextView show_speed;
    private View layout_loading;
    private View back;
    private ISVideoView mPlayer;
    /**
     * Previous play state; it lets BUFFERING tell the first buffering after IDLE apart from later
     * rebuffering.
     */
    private SplayState mPlayState = SplayState.IDLE;
    /**
     * Optional receiver for root taps; taps are ignored while it is null.
     */
    private TemplateLoadingPlugin.LoadingListener mLoadingListener;

    public TemplateLoadingPlugin(Context context) {
        super(context);
        init();
    }

    public TemplateLoadingPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TemplateLoadingPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.template_video_plugin_loading, this, true);
        layout_loading = root.findViewById(R.id.loading);
        loading_logo = (TextView) root.findViewById(R.id.loading_logo);
        back = root.findViewById(R.id.back);
        // Visibility is set once here from the orientation at construction: hidden in portrait,
        // shown in landscape.
        back.setVisibility(isPort() ? View.GONE : View.VISIBLE);
        show_speed = (TextView) root.findViewById(R.id.show_speed);
        // In portrait the back button calls finishActivity; in landscape it requests portrait
        // instead.
        back.setOnClickListener(v -> {
            if (isPort()) {
                finishActivity();
            } else {
                switchLP();
            }
        });
        // Root taps reach the listener only in landscape, passing 5 and true.
        root.findViewById(R.id.rl_root).setOnClickListener(v -> {
            if (mLoadingListener != null) {
                if (!isPort()) {
                    mLoadingListener.controllerVisible(5, true);
                }
            }
        });
    }

    public void switchLP() {
        // Requests the opposite orientation; the new configuration applies only after the activity
        // rotates, so isPort keeps its old answer until then.
        if (isPort()) {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置全屏
        } else {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
        }
    }

    /**
     * 竖屏
     */
    private boolean isPort() {
        return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 刷新网速
     */
    private void refreshNetSpeedView() {
        // The text is written only while the speed line is visible, so a hidden line keeps its
        // last value.
        if (show_speed.getVisibility() == View.VISIBLE) {
            show_speed.setText(getNetSpeedText());
        }
    }

    /**
     * 显示网速文本
     *
     * @param visible true 显示  false 隐藏
     */
    private void showSpeedTV(boolean visible) {
        if (show_speed != null) {
            show_speed.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示加载提示
     */
    private void showLoadingTip(boolean visible) {
        if (loading_logo != null) {
            loading_logo.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 当前网速文本，无播放器时按0计算
     */
    public String getNetSpeedText() {
        // Formats the player's current network speed with CommonUtil.getTextSpeed.
        return CommonUtil.getTextSpeed(mPlayer != null ? mPlayer.getNetSpeed() : 0L);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    @Override
    public void setVideoView(ISVideoView player) {
        mPlayer = player;
    }

    @Override
    public void onPlayStateUpdate(SplayState pState) {
        switch (pState) {
            // IDLE restores both the speed line and the tip; showing the overlay itself is left to
            // whoever pushes the plugin.
            case IDLE:
                showSpeedTV(true);
                showLoadingTip(true);
                break;
            case PLAYING:
                // PLAYING hides the whole overlay rather than its individual views.
                setVisible(false);
                break;
            case BUFFERING:
                // Example: IDLE then BUFFERING keeps the tip, while PLAYING then BUFFERING hides
                // the tip and leaves the speed line as it was.
                if (mPlayState != SplayState.IDLE) {//非首次缓冲时隐藏加载提示
                    showLoadingTip(false);
                }
                break;
            default:
                break;
        }
        // Runs for every state, including those the switch ignores.
        refreshNetSpeedView();
        // Stored after the switch, so the BUFFERING check compares against the state before this
        // one.
        mPlayState = pState;
    }

    @Override
    public void onPluginAdded() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Buffering progress is used only to refresh the speed text; the percent value is ignored.
        refreshNetSpeedView();
    }

    @Override
    public void onError(int i, int arg2, String msg) {

    }

    @Override
    public void onComplication() {

    }

    @Override
    public void onSwitchResolution(String url) {

    }

    @Override
    public void onEvent(String eventId, String timing) {

    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> playInfos, String jsonStr) {
    }

    @Override
    public void onGetPlayInfoFail(int code, String msg) {

    }

    public void setLoadingListener(LoadingListener loadingListener) {
        mLoadingListener = loadingListener;
    }

    public interface LoadingListener {
        /**
         * 设置plugin是否显示，
         *
         * @param plugin  哪个plugin
         * @param visible 是否显示
         */
        void controllerVisible(int plugin, boolean visible);
    }
}

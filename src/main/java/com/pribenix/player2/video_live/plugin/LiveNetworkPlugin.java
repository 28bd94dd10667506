/*
 * Overlay that inflates a layout with a back button, a tip text, and continue and exit actions,
 * and sizes the tip and back button for the current orientation. Continue retries the player given
 * through setVideoView, and exit finishes the activity, but these two actions are wired only after
 * showWiFiSwitch4G is called. In landscape, tapping the root reports type 4 to the
 * NetworkListener. Every player callback here is left empty.
 */
package com.pribenix.player2.video_live.plugin;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.player.R;

import java.util.List;
import java.util.Objects;

/**
 * 网络插件
 */
public class LiveNetworkPlugin extends PluginOverlay {
    private static final String TAG = "NetworkPlugin";
    private ISVideoView mPlayer;
    private TextView tvCurrntPlay;
    private TextView tvExit;
    private TextView tvTip;
    private ImageView ivBack;
    private int sceneType = -1;

    public LiveNetworkPlugin(Context context) {
        super(context);
        init();
    }

    public LiveNetworkPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveNetworkPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //加载布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_video_plugin_network, this, true);
        ivBack = view.findViewById(R.id.iv_back);
        tvTip = view.findViewById(R.id.tv_network_tip);
        tvCurrntPlay = view.findViewById(R.id.tv_current_play);
        tvExit = view.findViewById(R.id.tv_exit);
        // updateView runs once here, so after a rotation the host must call it again to resize the
        // tip and toggle the back button.
        updateView();
        ivBack.setOnClickListener(v -> {
            // When sceneType is 5, back toggles orientation; otherwise it finishes the activity.
            if (sceneType == 5){
                switchLP();
            } else {
                finishActivity();
            }
        });

        view.findViewById(R.id.rl_root).setOnClickListener(v -> {
            // Root taps are reported only in landscape, with type 4, and only when a listener is
            // set.
            if (mNetworkListener != null && !isPort()) {
                mNetworkListener.controllerVisible(4, true);
            }
        });
    }

    /**
     * Portrait hides the back button and uses 12sp tip text; landscape shows the button and uses
     * 18sp.
     */
    public void updateView() {
        if (isPort()) {
            ivBack.setVisibility(GONE);
            tvTip.setTextSize(12);
        } else {
            ivBack.setVisibility(VISIBLE);
            tvTip.setTextSize(18);
        }
    }

    public void setSceneType(int type) {
        sceneType = type;
    }

    public void switchLP() {
        if (isPort()) {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private boolean isPort() {
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    /**
     * Wires the continue and exit actions and always returns true; calling it again replaces the
     * listeners with equivalent ones.
     */
    public boolean showWiFiSwitch4G() {
        refreshVideoEnsureView();
        return true;

    }

    private void refreshVideoEnsureView() {
        if (tvCurrntPlay != null) {
            tvCurrntPlay.setOnClickListener(v -> {
                // The retry is skipped when no player has been set.
                if (mPlayer != null) {
                    mPlayer.retry();
                }
            });
        }
        if (tvExit != null) {
            tvExit.setOnClickListener(v -> finishActivity());
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    @Override
    public void onPluginAdded() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onComplication() {
    }

    @Override
    public void onError(int type, int msg, String error) {

    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onPlayStateUpdate(SplayState state) {
    }

    @Override
    public void setVideoView(ISVideoView videoControl) {
        mPlayer = videoControl;
    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> infos, String defaultResolution) {

    }

    @Override
    public void onGetPlayInfoFail(int errorCode, String error) {

    }

    @Override
    public void onSwitchResolution(String resoution) {

    }

    @Override
    public void onEvent(String event, String msg) {

    }

    /**
     * Receives the tap on the root, with type 4 and true, from the listener set in init.
     */
    public interface NetworkListener {
        void controllerVisible(int type, boolean controller);
    }

    private NetworkListener mNetworkListener;

    public void setNetworkListener(NetworkListener networkListener) {
        mNetworkListener = networkListener;
    }
}

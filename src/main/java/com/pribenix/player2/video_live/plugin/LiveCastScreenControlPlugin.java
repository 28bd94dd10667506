/*
 * Overlay shown over a live player while playback is cast to a remote device: it inflates a
 * background image, a caption block and a device-name label, starts hidden when added, and hides
 * again when playback completes. The host supplies the chosen device through setCurrentDevice and
 * a CastScreenViewListener. String events arriving through onEvent are mapped onto that listener:
 * error, finish and failure events ask the host to leave casting, completion reports the end, and
 * a play-success event hands back the device last set.
 */
package com.pribenix.player2.video_live.plugin;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.LogUtils;
import com.pribenix.baseplayer.bean.playbean.RemoteRenderBean;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.player.R;

import java.util.List;
import java.util.Objects;

/**
 * 直播播放投送
 */
public class LiveCastScreenControlPlugin extends PluginOverlay implements View.OnClickListener {
    private static final String TAG = "LiveCastScreenControlPlugin";

    private ImageView ivCastScreenBg;//投送背景

    private ISVideoView mPlayer;
    private LinearLayout llCastText;
    private TextView tvDeviceName;

    /**
     * Host callback for cast outcomes; while it is null, onEvent only writes its log line.
     */
    private CastScreenViewListener castScreenViewListener;

    public void setCastScreenViewListener(CastScreenViewListener castScreenViewListener) {
        this.castScreenViewListener = castScreenViewListener;
    }

    /**
     * Device last passed to setCurrentDevice; it is returned as-is on cast_play_success, so the
     * listener gets null if no device was set before that event.
     */
    private RemoteRenderBean.RenderBean currentBean;
    private Context mContext;

    public LiveCastScreenControlPlugin(Context context) {
        super(context);
        init(context);
    }

    public LiveCastScreenControlPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveCastScreenControlPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors; inflates the layout attached to this overlay and caches
     * the child views that the other methods use.
     */
    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_video_cast_screen_plugin_control, this, true);

        ivCastScreenBg = view.findViewById(R.id.iv_cast_screen_bg);
        llCastText = view.findViewById(R.id.ll_cast_text);
        tvDeviceName = view.findViewById(R.id.tv_device_name);
    }

    //显示或隐藏控制视图
    private void showCrlView(boolean show) {
        if (show) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    //获取view
    public ImageView getIvCastScreenBg() {
        return ivCastScreenBg;
    }

    /**
     * The caption shows only for type 0 and only when the overlay is already visible; type 0 while
     * hidden, or any other type, hides it, so setVisible(true) must come before updateView(0) for
     * the text to appear.
     */
    public void updateView(int type) {
        if (type == 0 && getVisibility() == View.VISIBLE) {
            //显示投送文案视图
            llCastText.setVisibility(View.VISIBLE);
        } else {
            //隐藏投送文案视图
            llCastText.setVisibility(View.GONE);
        }
    }

    /**
     * A null device clears the stored device but leaves the previously shown name on screen.
     */
    public void setCurrentDevice(RemoteRenderBean.RenderBean currentDevice) {
        this.currentBean = currentDevice;
        if (currentBean != null) {
            //当前设备名字
            tvDeviceName.setText(currentBean.getName());
        }
    }

    @Override
    public void onPluginAdded() {
        // Starts hidden as soon as it is attached to the player.
        setVisible(false);
    }

    @Override
    public void setVisible(boolean visible) {
        // Both calls set the visibility of this overlay itself, so they always end in the same
        // state.
        setVisibility(visible ? VISIBLE : GONE);
        showCrlView(visible);
    }

    /**
     * Reads the background image's own visibility, not the overlay's; no method in this class
     * changes the image's visibility, so the result follows the layout and any caller of
     * getIvCastScreenBg.
     */
    public boolean isCrlViewShowing() {
        return ivCastScreenBg.getVisibility() == VISIBLE;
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

    }

    @Override
    public void onSwitchResolution(String url) {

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
    public void onComplication() {
        setVisible(false);
    }

    @Override
    public void onRelease() {

    }

    private boolean isPort() {
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void onPlayStateUpdate(SplayState playState) {
        switch (playState) {
            case BUFFERING:
                break;
        }
    }

    @Override
    public void onEvent(String action, String result) {
        LogUtils.i("LiveCastScreenControlPlugin", action + "----");
        // Actions are matched exactly and case-sensitively; unknown actions, CAST_ALLOW and
        // cast_success change nothing beyond the log line.
        switch (action) {
            case "CAST_ALLOW":
                break;

            case "cast_erro":
                if (castScreenViewListener != null) {
                    //投送连接错误，异常退出投送
                    castScreenViewListener.exitCastScreen();
                }
                break;
            case "cast_complete":
                // Completion is reported through its own callback rather than exitCastScreen.
                if (castScreenViewListener != null) {
                    castScreenViewListener.castCommpleted();
                }
                break;
            case "cast_finish":
                if (castScreenViewListener != null) {
                    //退出投送
                    castScreenViewListener.exitCastScreen();
                }
                break;
            case "cast_success":

                break;
            case "cast_failed":
                if (castScreenViewListener != null) {
                    //投送失败，退出投送
                    castScreenViewListener.exitCastScreen();
                }
                break;
            case "cast_play_success":
                if (castScreenViewListener != null) {
                    //回传投送成功的设备信息
                    castScreenViewListener.playCastSuccess(currentBean);
                }
                break;
            default:

        }
    }

    @Override
    public void onClick(View v) {
        // Taps that DoubleClickUtils reports as coming too quickly after the last one are dropped.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        v.getId();
    }

    /**
     * Callbacks raised from onEvent; the host implements them to leave casting, react to
     * completion or continue with the chosen device.
     */
    public interface CastScreenViewListener {
        //退出投送
        void exitCastScreen();

        //点击投送成功后流转数据
        void playCastSuccess(RemoteRenderBean.RenderBean currentDevice);

        //投送结束
        void castCommpleted();

    }
}

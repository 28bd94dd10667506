/*
 * Drives a premiere-style video screen by attaching a loading overlay and a media-control overlay
 * to an SVideoView and reacting to the player's callbacks. The host must call setVideoView before
 * initView, because initView registers gesture handling on the video view and then builds both
 * plugins from the root view's context. Each state change goes first to an optional
 * ControllerListener and then decides which overlay is brought forward: IDLE and BUFFERING raise
 * the loading plugin, while BUFFEREND and RENDERING_START raise the control plugin. Error and
 * completion callbacks notify the listener and then detach the video view from its parent.
 */
package com.pribenix.player2.video_premiere;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.utils.BaseLoginUtil;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.SVideoView;
import com.pribenix.baseplayer.player.gesture.GestureManager;
import com.pribenix.baseplayer.player.interfaces.ISContoller;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.baseui.gestrue.YGestureBright;
import com.pribenix.baseui.gestrue.YGestureVolume;
import com.pribenix.localdata.utils.CacheDaoUtils;
import com.pribenix.player.R;
import com.pribenix.player2.video_premiere.plugin.PremiereLoadingPlugin;
import com.pribenix.player2.video_premiere.plugin.PremiereMediaControlPlugin;

import java.util.List;
import java.util.Objects;

public class PremiereController implements ISContoller {
    public static final String TAG = PremiereController.class.getSimpleName();
    /**
     * These two values are the only keys getPlugin answers; any other value returns null.
     */
    public static final int PLUGIN_LOADING = 1;//等待动画
    public static final int PLUGIN_MEDIA_CONTROL = 2;//MEDIA_CONTROL 播放控制
    private View mRootView;
    private PremiereLoadingPlugin mLoadingPlugin;
    private PremiereMediaControlPlugin mMediaControlPlugin;
    /**
     * Held as the concrete SVideoView because initGestureManager, addPlugin and releaseMediaPlayer
     * are called on it. initView, onComplication and onPlayErro use it without a null check, so it
     * must be set before any of them runs.
     */
    private SVideoView isVideoView;
    /**
     * Holds the previous state. It is written at the end of onPlayStateUpdate, so the switch there
     * still sees the old value.
     */
    private SplayState mPlayState = SplayState.IDLE;
    private List<SplayinfoVideoViewBean> sPlayInfoList;
    private String ticketNum;
    private ControllerListener mControllerListener;
    private ViewGroup mGestureView;

    public interface ControllerListener {
        void onPlayStateUpdate(SplayState state);

        void onPlayError(int code, int extra);

        void onGetPlayInfoFail(int code, String msg);

        void onPlayComplete();
    }

    @Override
    public void setVideoView(ISVideoView isVideoView) {
        // The cast throws ClassCastException if the view is any ISVideoView implementation other
        // than SVideoView.
        this.isVideoView = (SVideoView) isVideoView;
    }

    @Override
    public void onPlayVideo() {
        showLoadingView();
    }


    @Override
    public boolean onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> list, String ticket_num) {
        sPlayInfoList = list;
        ticketNum = ticket_num;
        return true;
    }

    @Override
    public void onGetPlayInfoFail(int code, String msg) {
        if (mControllerListener != null) {
            mControllerListener.onGetPlayInfoFail(code, msg);
        }
    }

    @Override
    public int onGetLocalProgress(String videoId) {
        // Looks up the saved position for this video in the local cache, keyed by the logged-in
        // user's id. Long.valueOf throws NumberFormatException if that id is not numeric.
        // getContext stays null until initView has stored the root view.
        return new CacheDaoUtils(getContext()).queryCacheProgress(Long.valueOf(BaseLoginUtil.getUserId()), videoId);
    }

    @Override
    public void onSwitchResolution(String previous) {
        showLoadingView();
    }


    public SVideoView getVideoView() {
        return isVideoView;
    }

    private long getCurrentProgress() {
        // Gives 0 when no video view is attached.
        return isVideoView != null ? isVideoView.getCurrentPosition() : 0;
    }

    @Override
    public void onProgressUpdate(long currentPos, long max) {
    }


    @Override
    public void onPlayStateUpdate(SplayState state) {
        // The listener is told before the overlays change, so it receives every state, including
        // those the switch below ignores.
        if (mControllerListener != null) {
            mControllerListener.onPlayStateUpdate(state);
        }
        switch (state) {
            case IDLE:
                showLoadingView();
                break;
            case BUFFERING:
                if (mPlayState == SplayState.IDLE) {//播放初始化
                    showLoadingView();
                } else {
                    showLoadingView();
                }
                break;
            case BUFFEREND:
                updatePlugin(mMediaControlPlugin);
                break;
            case RENDERING_START:
                // On the first rendered frame the controls are raised and shown without a tap. The
                // control plugin's own timer hides them again 3000 ms later.
                updatePlugin(mMediaControlPlugin);
                showCtrView(true);
                break;
            default:
                break;
        }
        mPlayState = state;
    }

    @Override
    public void initView(View rootView) {
        mRootView = rootView;
        // This container is what getContainer hands to the gesture manager, so taps on it reach
        // the listener below.
        mGestureView = findViewById(R.id.surface_container);
        isVideoView.initGestureManager(new GestureManager.IGestureListener() {
            @Override
            public ViewGroup getContainer() {
                return mGestureView;
            }

            @Override
            public boolean onDoubleTap() {
                return false;
            }

            @Override
            public boolean onSingleTapUp() {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed() {
                // A confirmed single tap toggles the control overlay. Every callback here returns
                // false.
                clickGestureView();
                return false;
            }

            @Override
            public boolean isLockCurscreen() {
                return false;
            }
        }, new YGestureVolume(getContext()), new YGestureBright(getContext()));
        // Plugins are built last, once both the root view and the video view are available.
        addPlugins();

    }

    @Override
    public ViewGroup getPluginContainer() {
        return findViewById(R.id.plugin_rootview);
    }

    @Override
    public void release() {
        // Release is skipped whenever the position reads 0, including the case where no video view
        // is attached.
        if (getCurrentProgress() == 0L) {
            return;
        }
        isVideoView.releaseMediaPlayer();

    }

    @Override
    public void onComplication() {
        if (mControllerListener != null) {
            mControllerListener.onPlayComplete();
        }
        // The video view must still be attached here, because its parent is cast and used
        // directly.
        ViewGroup p = (ViewGroup) isVideoView.getParent();
        p.removeView(isVideoView);
    }

    private void addPlugins() {
        mLoadingPlugin = new PremiereLoadingPlugin(getContext());
        mLoadingPlugin.setVideoView(isVideoView);
        mMediaControlPlugin = new PremiereMediaControlPlugin(getContext());
        mMediaControlPlugin.setVideoView(isVideoView);
        // The loading plugin is added before the control plugin, and each has already been given
        // the same video view.
        isVideoView.addPlugin(mLoadingPlugin);
        isVideoView.addPlugin(mMediaControlPlugin);
    }


    private void updatePlugin(PluginOverlay pluginOverlay) {
        if (isVideoView != null) {
            isVideoView.updatePlugin(pluginOverlay);
        }
    }

    public PluginOverlay getPlugin(int type) {
        if (type == PLUGIN_LOADING) {
            return mLoadingPlugin;
        } else if (type == PLUGIN_MEDIA_CONTROL) {
            return mMediaControlPlugin;
        }
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.sample_video_view_control;
    }

    private <T extends View> T findViewById(int id) {
        // Before initView there is no root view, so lookups such as getPluginContainer return
        // null.
        if (mRootView == null) {
            return null;
        }
        return mRootView.findViewById(id);
    }

    private Context getContext() {
        return mRootView != null ? mRootView.getContext() : null;
    }

    @Override
    public void onMobile() {
    }

    @Override
    public void onWifi() {
        if (!AppUtils.isAppForeground()) {
        }

    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onPlayErro(int what, int extra) {
        if (mControllerListener != null) {
            mControllerListener.onPlayError(what, extra);
        }
        // As on completion, the video view is removed from its current parent after the listener
        // has been told.
        ViewGroup p = (ViewGroup) isVideoView.getParent();
        p.removeView(isVideoView);
    }


    public boolean isPort() {
        // requireNonNull throws until initView has supplied a root view with a context.
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    private void showLoadingView() {
        // The loading plugin is raised only when it is not already visible, so repeated IDLE or
        // BUFFERING updates do not raise it again.
        if (mLoadingPlugin != null && mLoadingPlugin.getVisibility() != View.VISIBLE) {
            updatePlugin(mLoadingPlugin);
        }
    }


    private void clickGestureView() {
        if (!mediaControlShowing()) {
            showCtrView(true);
        } else {
            showCtrView(false);
        }
    }

    private void showCtrView(boolean show) {
        if (mMediaControlPlugin != null) {
            mMediaControlPlugin.setVisible(show);
        }
    }

    private boolean mediaControlShowing() {
        return mMediaControlPlugin != null && mMediaControlPlugin.isCrlViewShowing();
    }


    public void setControllerListener(ControllerListener listener) {
        this.mControllerListener = listener;
    }

    public void setPlayInfo(String imgUrl, String videoUrl) {
        // The cover and URL are passed on only after initView has created the plugin; calls made
        // before that are dropped.
        if (mMediaControlPlugin != null) {
            mMediaControlPlugin.setplayInfo(imgUrl,videoUrl);
        }
    }
}

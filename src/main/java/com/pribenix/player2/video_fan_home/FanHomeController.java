/*
 * Drives an embedded video player by attaching a loading overlay and a media control overlay to a
 * shared SVideoView, refreshing them from player callbacks, and relaying errors, completion,
 * play-info failures and state changes to an optional ControllerListener. Calls must come in
 * order: setVideoView, then initView, which builds and adds the overlays, then playVideo. Before
 * the media control overlay starts playback in a new parent, playVideo releases the video view and
 * detaches it from any previous parent. Mute state is kept in the media control overlay and read
 * or written through this controller.
 */
package com.pribenix.player2.video_fan_home;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.utils.BaseLoginUtil;
import com.jess.arms.utils.LogUtils;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.SVideoView;
import com.pribenix.baseplayer.player.interfaces.ISContoller;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.localdata.utils.CacheDaoUtils;
import com.pribenix.player.R;
import com.pribenix.player2.video_fan_home.plugin.FanHomeLoadingPlugin;
import com.pribenix.player2.video_fan_home.plugin.FanHomeMediaControlPlugin;

import java.util.List;
import java.util.Objects;

public class FanHomeController implements ISContoller {

    public final static String TAG = FanHomeController.class.getSimpleName();

    //加载状态窗
    public static final int PLUGIN_LOADING = 1;

    /**
     * Previous state seen by onPlayStateUpdate; getPlayState asks the video view instead of
     * reading this field.
     */
    private SplayState mPlayState = SplayState.IDLE;

    private ViewGroup mGestureView;
    private View mRootView;
    private List<SplayinfoVideoViewBean> sPlayInfoList;
    private String ticketNum;

    private FanHomeLoadingPlugin mLoadingPlugin;

    private FanHomeMediaControlPlugin mMediaControlPlugin;

    private ControllerListener mControllerListener;


    /**
     * Handed to the media control overlay in addPlugins to show or hide its progress bar; the
     * no-argument constructor uses true.
     */
    private boolean showProgress = true;

    public FanHomeController(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public FanHomeController() {
        this(true);
    }

    /**
     * Set by setVideoView; the cast there throws ClassCastException for any ISVideoView that is
     * not an SVideoView.
     */
    private SVideoView isVideoView;

    @Override
    public void setVideoView(ISVideoView videoView) {
        isVideoView = (SVideoView) videoView;
    }

    @Override
    public void onPlayVideo() {
        showLoadingView();
    }

    @Override
    public boolean onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> sPlayInfoList, String ticketNum) {
        this.sPlayInfoList = sPlayInfoList;
        this.ticketNum = ticketNum;
        return true;
    }

    @Override
    public void onGetPlayInfoFail(int errorCode, String errorMsg) {
        if (mControllerListener != null)
            mControllerListener.onGetPlayInfoFail(errorCode, errorMsg);
    }

    /**
     * Creates a CacheDaoUtils on each call from the root view's context, so initView must have
     * run, and looks up saved progress by the current user id and the video id.
     */
    @Override
    public int onGetLocalProgress(String videoId) {
        CacheDaoUtils cacheDaoUtils = new CacheDaoUtils(getContext());
        return cacheDaoUtils.queryCacheProgress(Long.valueOf(BaseLoginUtil.getUserId()), videoId);
    }

    @Override
    public void onSwitchResolution(String resolution) {
        showLoadingView();
    }

    private long getCurrentProgress() {
        return isVideoView != null ? isVideoView.getCurrentPosition() : 0;
    }

    /**
     * Notifies the listener first. IDLE and BUFFERING bring up the loading overlay, BUFFEREND and
     * RENDERING_START have the video view update the media control overlay, and other states are
     * only recorded.
     */
    @Override
    public void onPlayStateUpdate(SplayState state) {
        if (mControllerListener != null)
            mControllerListener.onPlayStateUpdate(state);
        switch (state) {
            case IDLE:
                showLoadingView();
                break;
            case BUFFERING:
                if (mPlayState == SplayState.IDLE) {
                    showLoadingView();
                } else {
                    showLoadingView();
                }
                break;
            case BUFFEREND:
                updatePlugin(mMediaControlPlugin);
                break;
            case RENDERING_START:
                updatePlugin(mMediaControlPlugin);
                break;
        }
        mPlayState = state;

    }

    /**
     * setVideoView must come first, because addPlugins passes isVideoView to both overlays and
     * calls addPlugin on it.
     */
    @Override
    public void initView(View rootView) {
        this.mRootView = rootView;
        mGestureView = findViewById(R.id.surface_container);
        addPlugins();

    }

    @Override
    public ViewGroup getPluginContainer() {
        return findViewById(R.id.plugin_rootview);
    }

    @Override
    public void onWifi() {
        if (!AppUtils.isAppForeground()) {
        }
    }


    @Override
    public void onMobile() {
    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onProgressUpdate(long position, long duration) {
    }

    @Override
    public void onComplication() {
        if (mControllerListener != null)
            mControllerListener.onPlayComplete();
    }

    private void addPlugins() {
        mLoadingPlugin = new FanHomeLoadingPlugin(getContext());
        mLoadingPlugin.setVideoView(isVideoView);
        mMediaControlPlugin = new FanHomeMediaControlPlugin(getContext());
        mMediaControlPlugin.setProgressVisible(showProgress);
        mMediaControlPlugin.setVideoView(isVideoView);

        isVideoView.addPlugin(mLoadingPlugin);
        isVideoView.addPlugin(mMediaControlPlugin);
    }

    private void updatePlugin(PluginOverlay plugin) {
        if (isVideoView != null) {
            isVideoView.updatePlugin(plugin);
        }
    }

    /**
     * Maps only PLUGIN_LOADING; any other id, or any call before initView, yields null.
     */
    public PluginOverlay getPlugin(int pluginId) {
        PluginOverlay plugin = null;
        switch (pluginId) {
            case PLUGIN_LOADING:
                plugin = mLoadingPlugin;
                break;
        }
        return plugin;
    }

    private boolean isPort() {
        Context context = getContext();
        return Objects.requireNonNull(context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private void clickGestureView() {
    }

    /**
     * Skipped before initView creates the overlay and while it is already VISIBLE, so repeated
     * IDLE or BUFFERING states don't refresh it again.
     */
    private void showLoadingView() {
        if (mLoadingPlugin != null && mLoadingPlugin.getVisibility() != View.VISIBLE) {
            updatePlugin(mLoadingPlugin);
        }
    }


    /**
     * Returns early when the view already sits in parentView and is playing, so a repeat call for
     * the same cell keeps playback going. A view attached anywhere else is released and detached
     * first, because the media control overlay adds it to the new parent. Whether playback
     * actually starts is then up to that overlay.
     */
    public void playVideo(ViewGroup parentView, String videoUrl,
                          boolean forceAutoStart, boolean checkWLAM) {
        if (isVideoView == null) {
            return;
        }
        if (isVideoView.getParent() != null) {
            if (isVideoView.getParent().equals(parentView) && isVideoView.isPlaying()) {
                return;
            }
            releaseVideoView();
        }
        if (parentView != null) {
            mMediaControlPlugin.playVideo(parentView, forceAutoStart, videoUrl, checkWLAM);
        }
    }


    /**
     * Stops the player and detaches the view from its parent; the view object is kept for the next
     * playVideo.
     */
    public void releaseVideoView() {
        if (isVideoView != null) {
            isVideoView.releaseMediaPlayer();
            if (isVideoView.getParent() != null) {
                ViewGroup parentView = (ViewGroup) isVideoView.getParent();
                parentView.removeView(isVideoView);
            }
        }
    }

    public boolean getMuted() {
        return mMediaControlPlugin.isMute;
    }

    /**
     * Stores the flag in the overlay, which reapplies it on each IDLE state, and mutes the view at
     * once; this needs initView, and so setVideoView, to have run.
     */
    public void setMuted(boolean mute) {
        mMediaControlPlugin.isMute = mute;
        isVideoView.muted(mute);
    }

    @Override
    public void onPlayErro(int what, int extra) {
        LogUtils.e(TAG, "onPlayErro--->" + what);
        if (mControllerListener != null) {
            mControllerListener.onPlayError(what, extra);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video_view_control;
    }

    @Override
    public void release() {
    }

    /**
     * Returns null until initView sets the root view.
     */
    private <T extends View> T findViewById(int resId) {
        if (mRootView == null) {
            return null;
        }
        return mRootView.findViewById(resId);
    }

    private Context getContext() {
        return mRootView != null ? mRootView.getContext() : null;
    }


    public void setControllerListener(ControllerListener controllerListener) {
        this.mControllerListener = controllerListener;
    }

    public interface ControllerListener {
        void onPlayError(int what, int extra);

        void onPlayComplete();

        void onGetPlayInfoFail(int errorCode, String errorMsg);

        void onPlayStateUpdate(SplayState state);
    }

    /**
     * Reads the state from the video view, so setVideoView must have run.
     */
    public SplayState getPlayState() {
        return isVideoView.getPlayState();
    }

}

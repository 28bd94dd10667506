/*
 * Connects an SVideoView to two overlays, a loading overlay and a media-control overlay, and
 * passes player events on to an optional ControllerListener. setVideoView must be called before
 * initView, because initView runs addPlugins, which gives isVideoView to each plugin and registers
 * both plugins on it. The root view given to initView supplies the Context and every view lookup,
 * so those return null until it is set. In onPlayStateUpdate the listener is notified first, then
 * the state is turned into a loading or control update, and the state is stored so the next call
 * can compare against it.
 */
package com.pribenix.player2.video_simple;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.utils.BaseLoginUtil;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.SVideoView;
import com.pribenix.baseplayer.player.interfaces.ISContoller;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.localdata.utils.CacheDaoUtils;
import com.pribenix.player.R;
import com.pribenix.player2.video_simple.plugin.SimpleLoadingPlugin;
import com.pribenix.player2.video_simple.plugin.SimpleMediaControlPlugin;

import java.util.List;
import java.util.Objects;

/**
 * 控制器
 */
public class SimpleController implements ISContoller {

    public static final String TAG = SimpleController.class.getSimpleName();

    /**
     * Keys accepted by getPlugin; any other value makes it return null.
     */
    public static final int PLUGIN_LOADING = 0x01;
    public static final int PLUGIN_MEDIA_CONTROL = 0x02;

    /**
     * Set by initView; findViewById and getContext both return null while it is unset.
     */
    private View mRootView;

    private ViewGroup mGestureView;

    /**
     * Optional; every forwarding method checks it for null before calling.
     */
    private ControllerListener mControllerListener;

    //播放器
    private SVideoView isVideoView;

    // 加载状态
    private SplayState mPlayState = SplayState.IDLE;

    private SimpleLoadingPlugin mLoadingPlugin;

    private SimpleMediaControlPlugin mMediaControlPlugin;

    /**
     * The cast throws ClassCastException for any ISVideoView that is not an SVideoView.
     */
    @Override
    public void setVideoView(ISVideoView sVideoView) {
        this.isVideoView = (SVideoView) sVideoView;
    }

    @Override
    public void onPlayVideo() {
        showLoadingView();
    }

    @Override
    public void onPlayErro(int what, int extra) {
        if (mControllerListener != null) {
            mControllerListener.onPlayError(what, extra);
        }
    }


    @Override
    public void onGetPlayInfoFail(int code, String msg) {
        if (mControllerListener != null) {
            mControllerListener.onGetPlayInfoFail(code, msg);
        }
    }

    /**
     * Accepts every result: returns true without reading the list or the title.
     */
    @Override
    public boolean onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> videoInfos, String setDefShowSourceTitle) {
        return true;
    }

    /**
     * Looks up saved progress in the local cache by the current user id, converted with
     * Long.valueOf, and the video id; needs initView first so getContext has a root view.
     */
    @Override
    public int onGetLocalProgress(String videoid) {
        CacheDaoUtils daoUtils = new CacheDaoUtils(getContext());
        return daoUtils.queryCacheProgress(Long.valueOf(BaseLoginUtil.getUserId()), videoid);
    }

    @Override
    public void onSwitchResolution(String nexttitle) {
        // 切换清晰度或视频资源后显示loading
        showLoadingView();
    }

    @Override
    public void onMobile() {        //移动网络
    }

    @Override
    public void onWifi() {          //WIFI

    }

    @Override
    public void onNoNetwork() {     //无网络
    }

    @Override
    public void onProgressUpdate(long progress, long duration) {

    }

    public SVideoView getVideoView() {
        return isVideoView;
    }

    /**
     * IDLE and BUFFERING show the loading overlay, BUFFEREND asks the video view to update the
     * control overlay, and RENDERING_START does the same and then makes the controls visible,
     * which starts their auto-hide timer; PLAYING and PAUSE change nothing here.
     */
    @Override
    public void onPlayStateUpdate(SplayState playState) {
        if (mControllerListener != null) {
            mControllerListener.onPlayStateUpdate(playState);
        }
        switch (playState) {
            case IDLE:
                showLoadingView();
                break;
            case PLAYING:
                break;
            case PAUSE:
                break;
            case BUFFERING:
                if (mPlayState == SplayState.IDLE) {
                    showLoadingView();
                    break;
                } else {
                    showLoadingView();
                }
                break;
            case BUFFEREND:

                updatePlugin(mMediaControlPlugin);
                break;
            case RENDERING_START:
                updatePlugin(mMediaControlPlugin);

                showCtrView(true);

                break;
        }
        // Stored after the switch so the BUFFERING case above compares against the previous state.
        mPlayState = playState;
    }

    /**
     * The listener hears about completion before start(false) and muted(true) are called on the
     * video view.
     */
    @Override
    public void onComplication() {
        if (mControllerListener != null) {
            mControllerListener.onPlayComplete();
        }
        isVideoView.start(false);
        isVideoView.muted(true);
    }

    @Override
    public void initView(View rootView) {
        mRootView = rootView;
        mGestureView = (ViewGroup) findViewById(R.id.surface_container);

        // Needs mRootView already set, since addPlugins takes its Context from it.
        addPlugins();
    }

    /**
     * Plugins are built only when a Context exists; otherwise both fields stay null and the show
     * and hide helpers do nothing. The loading plugin is registered before the control plugin.
     */
    private void addPlugins() {
        if (getContext() != null) {
            mLoadingPlugin = new SimpleLoadingPlugin(getContext());
            mLoadingPlugin.setVideoView(isVideoView);
            mMediaControlPlugin = new SimpleMediaControlPlugin(getContext());
            mMediaControlPlugin.setVideoView(isVideoView);
            isVideoView.addPlugin(mLoadingPlugin);
            isVideoView.addPlugin(mMediaControlPlugin);
        }
    }
    /**
     * Goes through the video view and does nothing if none is set.
     */
    private void updatePlugin(PluginOverlay pluginOverlay) {
        if (isVideoView != null) {
            isVideoView.updatePlugin(pluginOverlay);
        }
    }

    public PluginOverlay getPlugin(int pluginOverlay) {
        if (pluginOverlay == PLUGIN_LOADING) {
            return mLoadingPlugin;
        } else if (pluginOverlay == PLUGIN_MEDIA_CONTROL) {
            return mMediaControlPlugin;
        }
        return null;
    }

    @Override
    public ViewGroup getPluginContainer() {
        // Null until initView has set the root view.
        return findViewById(R.id.plugin_rootview);
    }

    @Override
    public void release() {

    }

    /**
     * Throws NullPointerException before initView, since there is no Context yet.
     */
    public boolean isPort() {
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video_view_control;
    }

    /**
     * The result is cast to whatever type the caller assigns it to; a wrong type fails at that
     * assignment.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findViewById(int viewId) {
        if (mRootView == null) {
            return null;
        }
        return mRootView.findViewById(viewId);
    }

    private Context getContext() {
        return mRootView != null ? mRootView.getContext() : null;
    }

    // region 显示隐藏控件方法
    private void showLoadingView() {
        // Asks for an update only while the loading overlay is not visible, so repeated triggers
        // while it is shown do nothing.
        if (mLoadingPlugin != null && mLoadingPlugin.getVisibility() != View.VISIBLE) {
            updatePlugin(mLoadingPlugin);
        }
    }

    /**
     * Hides the controls when mediaControlShowing reports them shown, and shows them otherwise.
     */
    private void clickGestureView() {
        if (!mediaControlShowing()) {
            showCtrView(true);
        } else {
            showCtrView(false);
        }
    }


    private void showCtrView(boolean show) {
        if (mMediaControlPlugin != null) {
            // setVisible(true) on this plugin also restarts its 3000 ms auto-hide timer.
            mMediaControlPlugin.setVisible(show);
        }
    }
    // endregion 显示隐藏控件方法

    private boolean mediaControlShowing() {
        if (mMediaControlPlugin != null) {
            return mMediaControlPlugin.isCrlViewShowing();
        }
        // With no control plugin, the controls count as hidden.
        return false;
    }

    public void setControllerListener(ControllerListener listener) {
        mControllerListener = listener;
    }

    public interface ControllerListener {
        /**
         * 播放状态更新
         *
         * @param playState
         */
        void onPlayStateUpdate(SplayState playState);

        /**
         * 播放错误失败回调
         *
         * @param status 进入错误的状态码
         * @param error  错误码
         */
        void onPlayError(int status, int error);

        /**
         *  获取播放信息错误失败回调
         *
         * @param code 错误码
         * @param msg 错误信息
         */
        void onGetPlayInfoFail(int code, String msg);

        /**
         * 播放完成回调
         */
        void onPlayComplete();
    }
}

/*
 * Drives the control layer of the recommended-video player. It receives the video view and binds
 * tap, volume and brightness gestures to the inflated root. It then creates one VideoDetailPlugin
 * that draws the overlay controls. Most player callbacks arriving here are only logged: play-state
 * changes toggle the plugin's loading spinner, and completion brings back the plugin's small cover
 * view. setVideoView must run before initView, and initView must run before updateVideoPlugin,
 * onPlayStateUpdate or clear, because each of those uses the video view and plugin set up in that
 * order.
 */
package com.pribenix.mainticket.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.utils.BaseLoginUtil;
import com.jess.arms.utils.LogUtils;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.gesture.GestureManager;
import com.pribenix.baseplayer.player.interfaces.ISContoller;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseui.gestrue.YGestureBright;
import com.pribenix.baseui.gestrue.YGestureVolume;
import com.pribenix.localdata.utils.CacheDaoUtils;
import com.pribenix.mainticket.R;

import java.util.List;

/**
 * 票科页面推荐视频控制器
 */

public class VideoDetailController implements ISContoller {

    public static final String TAG = VideoDetailController.class.getSimpleName();
    private View mRootView;
    /**
     * 视频控制器插件
     */
    private VideoDetailPlugin videoDetailPlugin;
    /**
     * Surface container found in initView, and returned to the gesture manager as the area that
     * receives touches.
     */
    private ViewGroup mGestureView;
    private ISVideoView isVideoView;

    @Override
    public void setVideoView(ISVideoView iVideoView) {
        isVideoView = iVideoView;
    }

    @Override
    public void initView(View rootView) {
        mRootView = rootView;
        mGestureView = findViewById(R.id.surface_container);

        // The video view must already be set, because it is called here without a null check. The
        // volume and brightness gesture helpers are built from the root view's context.
        isVideoView.initGestureManager(new GestureManager.IGestureListener() {
            @Override
            public boolean isLockCurscreen() {
                return false;
            }

            @Override
            public boolean onDoubleTap() {
                // A double tap shows the bars and also toggles play or pause through the plugin,
                // then restarts the three-second auto-hide.
                LogUtils.e("===========", "double");
                videoDetailPlugin.setViewPluginVisitility(true);
                videoDetailPlugin.sendMessageAtTime();
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed() {
                LogUtils.e("===========", "single");
                // If the plugin does not exist yet, the tap is ignored. Otherwise the tap flips
                // the bars' visibility and restarts the auto-hide timer.
                if (videoDetailPlugin == null) {
                    return false;
                }
                videoDetailPlugin.setViewPluginVisitility(false);
                videoDetailPlugin.sendMessageAtTime();
                return false;
            }

            @Override
            public boolean onSingleTapUp() {
                return false;
            }

            @Override
            public ViewGroup getContainer() {
                return mGestureView;
            }
        }, new YGestureVolume(getContext()), new YGestureBright(getContext()));

        // The plugin is created only after the gestures are bound, and it needs the video view and
        // the context set above.
        addPlugins();
    }

    /**
     * 添加插件
     */
    private void addPlugins() {
        videoDetailPlugin = new VideoDetailPlugin(getContext());
        videoDetailPlugin.setVideoView(isVideoView);
        isVideoView.addPlugin(videoDetailPlugin);
    }

    /**
     * 更新视频插件数据
     *
     * @param title
     * @param img
     * @param isFullScreen
     * @param listener
     */
    public void updateVideoPlugin(String title, String img, boolean isFullScreen, VideoDetailPlugin.VideoDetailListener listener) {
        // Needs initView to have run, because both the plugin and the video view it uses are set
        // there. The plugin is refreshed in the video view before its data and layout mode are
        // applied.
        isVideoView.updatePlugin(videoDetailPlugin);
        videoDetailPlugin.setViewData(title, img, isFullScreen, listener);
    }

    @Override
    public void onPlayVideo() {
        LogUtils.e(TAG, "onPlayVideo");

    }

    @Override
    public boolean onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> list, String currentCDSProvider) {
        LogUtils.e(TAG, "onGetPlayInfoSuccess");
        return false;
    }

    /**
     * 播放信息获取失败不进行播放的操作
     *
     * @param errorCode
     * @param message
     */
    @Override
    public void onGetPlayInfoFail(int errorCode, String message) {
        LogUtils.e(TAG, "onGetPlayInfoFail");
    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onWifi() {
        if (!AppUtils.isAppForeground()) {
        }
    }

    @Override
    public void onMobile() {
    }

    public VideoDetailController() {
    }


    @Override
    public int onGetLocalProgress(String drmVideoPathId) {
        LogUtils.e(TAG, "onGetLocalProgress");
        // Reads saved progress from the local cache, keyed by the logged-in user's id and the
        // given path id. A new CacheDaoUtils is built on each call, and it needs the root view so
        // that getContext is not null.
        CacheDaoUtils cacheDaoUtils = new CacheDaoUtils(getContext());
        int progress = cacheDaoUtils.queryCacheProgress(Long.valueOf(BaseLoginUtil.getUserId()), drmVideoPathId);
        return progress;
    }

    @Override
    public void onSwitchResolution(String resolution) {
        LogUtils.e(TAG, "onSwitchResolution");

    }

    private long getCurrentProgress() {
        // Returns 0 until a video view has been set.
        if (isVideoView != null) {
            return isVideoView.getCurrentPosition();
        }

        return 0;
    }

    @Override
    public void onPlayStateUpdate(SplayState playState) {
        LogUtils.e(TAG, "onPlayStateUpdate====" + playState);

        // IDLE and BUFFERING show the loading spinner. PAUSE, PLAYING, BUFFEREND, RENDERING_START
        // and SWITCH_RESOLUTION hide it. Any other state leaves it as it is.
        switch (playState) {
            case IDLE:
            case BUFFERING:
                videoDetailPlugin.showVideoLoading();
                break;

            case PAUSE:
            case PLAYING:
                videoDetailPlugin.hideVideoLoading();
                break;

            case BUFFEREND:
                videoDetailPlugin.hideVideoLoading();
                break;

            case RENDERING_START:
                videoDetailPlugin.hideVideoLoading();
                break;

            case SWITCH_RESOLUTION:
                videoDetailPlugin.hideVideoLoading();
                break;
        }
    }

    @Override
    public void onProgressUpdate(long progress, long total) {
        LogUtils.e(TAG, "onProgressUpdat");

    }

    @Override
    public void onPlayErro(int erroCode, int position) {
        LogUtils.e(TAG, "onPlayErro");


    }

    @Override
    public void onComplication() {
        // On completion the small cover view is shown again, and that call also forces the bottom
        // bar visible.
        if (videoDetailPlugin != null) {
            videoDetailPlugin.videoSmallViewVisitility(View.VISIBLE);
        }
    }

    @Override
    public void release() {
        LogUtils.e(TAG, "onelease");

    }

    @Override
    public int getLayoutId() {
        return R.layout.ticket_video_view_control;
    }

    @Override
    public ViewGroup getPluginContainer() {
        // Returns null before initView, because lookups go through the root view.
        return findViewById(R.id.plugin_rootview);
    }

    private <T extends View> T findViewById(int resId) {
        // While no root view is set, this returns null instead of failing; getContext below
        // follows the same rule.
        if (mRootView == null) {
            return null;
        }

        return mRootView.findViewById(resId);
    }

    private Context getContext() {
        return mRootView != null ? mRootView.getContext() : null;
    }

    public void clear() {
        // Stops further auto-hide scheduling by dropping the plugin's handler, and it requires the
        // plugin to exist.
        videoDetailPlugin.clear();
    }

    private MainTicketControllerListener mListener;

    /**
     * Callback with a single completion hook, registered through setMainTicketControllerListener.
     */
    public interface MainTicketControllerListener {
        void onComplete();
    }

    public void setMainTicketControllerListener(MainTicketControllerListener listener) {
        mListener = listener;
    }
}

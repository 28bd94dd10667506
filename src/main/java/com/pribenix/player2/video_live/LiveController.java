/*
 * Drives the overlay layer of a live-video player. The video view reports play-info loading, state
 * changes, progress, errors and network changes through the ISContoller callbacks, and this class
 * answers by bringing one of seven plugin overlays to the front, toggling the media controls and
 * reporting progress through ProgressReportUtil. setVideoView must be called before initView,
 * because initView registers the gestures and plugins on that view. getContext and findViewById
 * return null until initView stores the root view. The play-info list saved on success is later
 * searched by the current resolution for progress reports and the online check.
 */
package com.pribenix.player2.video_live;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.utils.BaseLoginUtil;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.NetUtils;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.business.filminfo.PlayType;
import com.pribenix.baseplayer.business.filminfo.VideoInfoUtil;
import com.pribenix.baseplayer.player.gesture.GestureManager;
import com.pribenix.baseplayer.player.interfaces.ISContoller;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.baseui.gestrue.YGestureBright;
import com.pribenix.baseui.gestrue.YGestureVolume;
import com.pribenix.localdata.utils.CacheDaoUtils;
import com.pribenix.player.R;
import com.pribenix.player2.ProgressReportUtil;
import com.pribenix.player2.utils.GuideUtils;
import com.pribenix.player2.video_live.plugin.LiveCastScreenControlPlugin;
import com.pribenix.player2.video_live.plugin.LiveErrorPlugin;
import com.pribenix.player2.video_live.plugin.LiveLoadingPlugin;
import com.pribenix.player2.video_live.plugin.LiveMediaControlPlugin;
import com.pribenix.player2.video_live.plugin.LiveNetworkPlugin;
import com.pribenix.player2.video_live.plugin.LivePlaceholderPlugin;
import com.pribenix.player2.video_live.plugin.LivePlayCompletePlugin;

import java.util.List;
import java.util.Objects;

public class LiveController implements ISContoller {
    public static final String TAG = LiveController.class.getSimpleName();

    /**
     * Plugin ids accepted by getPlugin; each maps to one overlay field.
     */
    public static final int PLUGIN_MEDIA_CONTROL = 1;          // 播放器控制窗

    public static final int PLUGIN_ERROR = 2;       // 错误提示视图

    public static final int PLUGIN_PLACEHOLDER = 3;  // 占位符提示视图

    public static final int PLUGIN_NETWORK = 4;     // 网络提示视图

    public static final int PLUGIN_LOADING = 5;     // loading 提示视图

    public static final int PLUGIN_PLAY_COMPLETE = 6;  // 播放完成 提示视图

    public static final int  PLUGIN_CAST_SCREEN = 7;  /** 投屏菜单栏 */

    /**
     * Values for videoPosition; VIDEO_POSITION_MOVIE_FANS suppresses the mobile-network prompt and
     * selects the first progress-report label.
     */
    public static final int VIDEO_POSITION_MOVIE_FANS = 1;
    public static final int VIDEO_POSITION_PRIVATE_ROOM = 2;

    private View mRootView;          // 根布局
    private ViewGroup mGestureView;  // 手势监听布局
    private ISVideoView isVideoView;// 播放器

    private PluginOverlay mErrorPlugin;  // 错误提示 视图
    private PluginOverlay mLoadingPlugin;  // loading 提示 视图
    private LivePlayCompletePlugin mPlayCompletePlugin; //播放结束

    private LiveNetworkPlugin mNetworkPlugin;    // 网络提示 视图
    private LivePlaceholderPlugin mPlaceholderPlugin;

    private LiveMediaControlPlugin mMediaControlPlugin;

    private LiveCastScreenControlPlugin mCastScreenPlugin;

    private ControllerListener mControllerListener;
    private ClickVideoListener listener;

    /**
     * Holds the previous state while onPlayStateUpdate runs, because it is only overwritten after
     * the switch.
     */
    private SplayState mPlayState = SplayState.IDLE;  // 播放状态
    private List<SplayinfoVideoViewBean> sPlayInfoList;
    private String ticketNum; //票号;
    /**
     * The default of 4 is the only value for which the landscape guide is shown; 3 swaps the
     * completion overlay for the placeholder.
     */
    private int hallStage = 4;// 场次状态
    private int sceneType = -1;// 场景码
    /**
     * Defaults to 0, which matches neither position constant.
     */
    private int videoPosition ;//包场内外 不同处理逻辑

    @Override
    public void setVideoView(ISVideoView isVideoView) {
        this.isVideoView = isVideoView;
    }

    @Override
    public void onPlayVideo() {
        showLoadingView();
    }

    @Override
    public boolean onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> splayinfoVideoViewBeans, String ticketNum) {
        sPlayInfoList = splayinfoVideoViewBeans;
        this.ticketNum = ticketNum;
        // isOnline reads sPlayInfoList, so the list must be stored first; returns false only when
        // the connection is not Wi-Fi, the bean for the current resolution is ONLINE, and the
        // position is not movie fans.
        if(checkMobileNet() && isOnline() && videoPosition!=VIDEO_POSITION_MOVIE_FANS)
        {
            showWifiSwitch4g();
            return false;
        }
        return true;
    }

    @Override
    public void onGetPlayInfoFail(int code, String msg) {
        showErrorView();
    }

    @Override
    public int onGetLocalProgress(String codeId) {
        // Cached progress is keyed by the logged-in user id plus the given code id.
        CacheDaoUtils cacheDaoUtils = new CacheDaoUtils(getContext());
        return cacheDaoUtils.queryCacheProgress(Long.valueOf(BaseLoginUtil.getUserId()), codeId);
    }

    @Override
    public void onSwitchResolution(String clearType) {
        showLoadingView();
    }

    /*
     *获取当前播放进度
     */
    private long getCurrentProgress() {
        // Returns 0 when no video view is set, which release treats as nothing to report.
        return isVideoView != null ? isVideoView.getCurrentPosition() : 0L;
    }

    @Override
    public void onPlayStateUpdate(final SplayState playState) {
        LogUtils.d(TAG, "onPlayStateUpdate --> " + playState);
        switch (playState) {
            case IDLE:
                showLoadingView();
                if(mControllerListener!=null) mControllerListener.onPlayStateUpdate(SplayState.IDLE);
                break;
            case RENDERING_START:
                // The guide needs a ViewGroup root, landscape orientation, a sceneType other than
                // 5 and hallStage 4; while it is shown playback is paused, and it resumes when the
                // guide hides.
                if(mRootView instanceof ViewGroup && !isPort() && sceneType!=5)
                {//横屏时显示新手引导
                    if(hallStage==4) {
                        GuideUtils.show((ViewGroup) mRootView, new GuideUtils.OnGuideListener() {
                            @Override
                            public void show() {
                                if(isVideoView!=null) isVideoView.pause();
                            }

                            @Override
                            public void hide() {
                                if(isVideoView!=null) isVideoView.start();
                            }
                        });
                    }
            }
                // After rendering starts the media controls replace the loading overlay; they are
                // visible in landscape and hidden in portrait.
                updatePlugin(mMediaControlPlugin);
                showCtrView(!isPort());
                if(mControllerListener!=null) mControllerListener.onPlayStateUpdate(SplayState.RENDERING_START);
                break;
            case BUFFERING:
                // Reports report type 3 at the current position before showing the loading
                // overlay.
                uploadProgress(3, getCurrentProgress());
                if (mPlayState == SplayState.IDLE) {
                    showLoadingView();
                } else {
                    showLoadingView();
                }
                break;
            case BUFFEREND:
                updatePlugin(mMediaControlPlugin);
                break;
            case PAUSE:
                uploadProgress(1, getCurrentProgress());
                break;
            case PLAYING:
                if(mControllerListener!=null) mControllerListener.onPlayStateUpdate(SplayState.PLAYING);
                // If playback resumes while the network prompt is visible, the media controls are
                // brought back in front of it.
                if (isNetWorkTipShowing()) {
                    updatePlugin(mMediaControlPlugin);
                }
                break;
            default:
                break;
        }
        // Saved last so that checks inside the switch see the prior state.
        mPlayState = playState;
    }

    /*
     *播放控件初始化
     */
    @Override
    public void initView(View rootView) {
        mRootView = rootView;
        // Taps on this container drive the gesture manager; volume and brightness gestures use
        // their own handlers.
        mGestureView = findViewById(R.id.surface_container);//设置手势检测view
        // 设置手势
        isVideoView.initGestureManager(new GestureManager.IGestureListener() {

            @Override
            public ViewGroup getContainer() {
                return mGestureView;
            }

            // The screen is never locked, so gestures are always handled.
            @Override
            public boolean isLockCurscreen() {
                return false;
            }

            @Override
            public boolean onDoubleTap() {
                return false;
            }

            @Override
            public boolean onSingleTapUp() {
                return false;
            }

            // A confirmed single tap toggles the controls in landscape or is forwarded to the
            // click listener in portrait.
            @Override
            public boolean onSingleTapConfirmed() {
                clickGestureView();
                return false;
            }
        }, new YGestureVolume(getContext()), new YGestureBright(getContext()));

        // Plugins are created after mRootView is set, because their constructors need its context.
        addPlugins();
    }

    @Override
    public ViewGroup getPluginContainer() {
        return findViewById(R.id.plugin_rootview);
    }

    /*
     *视频播放控件释放
     */
    @Override
    public void release() {
        // Skips the report when the position is 0, including when no video view is set; otherwise
        // the report type is 5.
        if (getCurrentProgress() == 0) {
            return;
        }
        uploadProgress(5, getCurrentProgress());
    }

    /*
     *播放结束
     */
    @Override
    public void onComplication() {
        // With hallStage 3 the placeholder overlay is shown instead of the play-complete overlay;
        // either way the report type is 4.
        if(hallStage==3)
        {
            updatePlugin(mPlaceholderPlugin);
        }else {
            updatePlugin(mPlayCompletePlugin);
        }
        uploadProgress(4, getCurrentProgress());
    }

    public void setHallStage(int hallStage) {
        this.hallStage = hallStage;
    }

    public void setSceneType(int sceneType) { this.sceneType = sceneType; }

    public void setVideoPosition(int videoPosition){
        this.videoPosition = videoPosition;
    }

    /*
     *添加控制层插件
     */
    private void addPlugins() {
        // requireNonNull throws if initView received a null root view, since the context comes
        // from it.
        mCastScreenPlugin = new LiveCastScreenControlPlugin(Objects.requireNonNull(getContext()));
        mCastScreenPlugin.setVideoView(isVideoView);

        // 加入插件
        mMediaControlPlugin = new LiveMediaControlPlugin(Objects.requireNonNull(getContext()));
        mMediaControlPlugin.setVideoView(isVideoView);

        mLoadingPlugin = new LiveLoadingPlugin(getContext());
        mLoadingPlugin.setVideoView(isVideoView);

        mErrorPlugin = new LiveErrorPlugin(getContext());
        mErrorPlugin.setVideoView(isVideoView);

        mNetworkPlugin = new LiveNetworkPlugin(getContext());
        mNetworkPlugin.setVideoView(isVideoView);

        mPlaceholderPlugin = new LivePlaceholderPlugin(getContext());
        mPlaceholderPlugin.setVideoView(isVideoView);

        mPlayCompletePlugin = new LivePlayCompletePlugin(getContext());
        mPlayCompletePlugin.setVideoView(isVideoView);
        // Every plugin shares the same video view, and each is registered before any can be
        // brought forward by updatePlugin.
        isVideoView.addPlugin(mCastScreenPlugin);
        isVideoView.addPlugin(mMediaControlPlugin);
        isVideoView.addPlugin(mLoadingPlugin);
        isVideoView.addPlugin(mNetworkPlugin);
        isVideoView.addPlugin(mErrorPlugin);
        isVideoView.addPlugin(mPlaceholderPlugin);
        isVideoView.addPlugin(mPlayCompletePlugin);
    }

    /**
     * Does nothing until a video view is set.
     */
    private void updatePlugin(PluginOverlay plugin) {
        if (isVideoView != null) {
            isVideoView.updatePlugin(plugin);
        }
    }

    public void setMuted(boolean mute)
    {
        if(mMediaControlPlugin!=null) mMediaControlPlugin.setMuted(mute);
    }

    public boolean getMuted()
    {
        return mMediaControlPlugin != null && mMediaControlPlugin.getMuted();
    }

    /**
     * Returns null for an unknown id, and for any id before initView has created the plugins.
     */
    public PluginOverlay getPlugin(int id) {
        if (id == PLUGIN_MEDIA_CONTROL) {
            return mMediaControlPlugin;
        } else if (id == PLUGIN_ERROR) {
            return mErrorPlugin;
        } else if (id == PLUGIN_PLACEHOLDER) {
            return mPlaceholderPlugin;
        } else if (id == PLUGIN_NETWORK) {
            return mNetworkPlugin;
        } else if (id == PLUGIN_LOADING) {
            return mLoadingPlugin;
        } else if (id == PLUGIN_PLAY_COMPLETE) {
            return mPlayCompletePlugin;
        } else if (id == PLUGIN_CAST_SCREEN) {
            return mCastScreenPlugin;
        }
        return null;
    }

    /**
     * In landscape each tap flips the controls between shown and hidden; in portrait the tap goes
     * to ClickVideoListener if one is set.
     */
    public void clickGestureView() {

        if (!isPort()) {
            if (!mediaControlShowing()) {
                showCtrView(true);
            } else {
                showCtrView(false);

            }
        }else
        {
            if(this.listener!=null) listener.clickVideo();
            }
    }

    private boolean isPort() {
        // Throws NullPointerException before initView, because there is no context to read the
        // orientation from.
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private boolean mediaControlShowing() {
        return mMediaControlPlugin != null && mMediaControlPlugin.isCrlViewShowing();
    }

    private void showCtrView(boolean isShow) {
        if (mMediaControlPlugin != null) {
            mMediaControlPlugin.setVisible(isShow);
        }
    }

    /*
     * 错误视图显示
     */
    private void showErrorView() {
        updatePlugin(mErrorPlugin);
    }

    /**
     * Repeated calls do nothing while the loading overlay is already visible, so loading states
     * and resolution switches that repeat do not re-trigger updatePlugin.
     */
    private void showLoadingView() {
        if (mLoadingPlugin == null) {
            return;
        }

        if (mLoadingPlugin.getVisibility() != View.VISIBLE) {
            updatePlugin(mLoadingPlugin);
        }
    }

    private void showWifiSwitch4g() {
        if (mNetworkPlugin == null || isVideoView == null) {
            return;
        }
        // Acts only when the network plugin says the prompt should appear; playback is paused
        // unless the state is still IDLE.
        if(mNetworkPlugin.showWiFiSwitch4G())
        {
            updatePlugin(mNetworkPlugin);
            if (isVideoView != null && mPlayState != SplayState.IDLE) {
                isVideoView.pause();
            }
        }
    }

    /**
     * Only hides the prompt; onWifi is the caller that then retries playback.
     */
    private void hideWifiSwitch4g() {
        if (mNetworkPlugin == null || isVideoView == null) {
            return;
        }
        mNetworkPlugin.setVisible(false);
    }
    private boolean isNetWorkTipShowing() {
        return mNetworkPlugin != null && mNetworkPlugin.getVisibility() == View.VISIBLE;
    }

    /*
     * 是否弱网
     */
    private boolean checkWeekNet() {
        // Weak means the network speed is below one eighth of the bit rate; for example a bit rate
        // of 800000 gives a threshold of 100000, so a speed of 90000 counts as weak. With no
        // network the result stays false.
        boolean isWeek = false;
        if (NetUtils.isAvailable(Objects.requireNonNull(getContext()))) {
            long netSpeed = isVideoView.getNetSpeed();
            long videoSpeed = isVideoView.getBitRate();
            if (netSpeed < videoSpeed / 8) {
                isWeek = true;
            }
            LogUtils.d(TAG, "checkWeekNet --> netSpeed :" + netSpeed + " / bitRate :" + videoSpeed +
                    " / isWeek :" + isWeek);
        }
        return isWeek;
    }

    /**
     * 无网
     *
     */
    private boolean checkNoNet() {
        return !NetUtils.isAvailable(Objects.requireNonNull(getContext()));
    }

    /**
     * 使用流量
     *
     */
    private boolean checkMobileNet() {
        // Any connection that NetUtils does not report as Wi-Fi counts as mobile here.
        return !NetUtils.isWifi(Objects.requireNonNull(getContext()));
    }

    private boolean isOnline() {
        // Looks up the bean for the current resolution; the result is false when no play info is
        // stored or no bean matches.
        SplayinfoVideoViewBean bean = VideoInfoUtil.getVideoInfoByResolution(sPlayInfoList,isVideoView.getResolution());
        return bean != null && bean.getPlayType() == PlayType.ONLINE;
    }

    @Override
    public void onProgressUpdate(long position, long duration) {
        // Periodic progress goes out as report type 0; the duration is not used.
        uploadProgress(0, position);
    }

    /*
     *播放进度上传
     */
    private void uploadProgress(int type, long currentProgress) {
        // Report fields come from the bean whose clear type equals the current resolution; the
        // method returns quietly when no bean matches or there is no media player.
        String resolution = isVideoView.getResolution();
        SplayinfoVideoViewBean bean = getBeanAsResolution(resolution);
        if (bean == null || isVideoView == null || isVideoView.getMediaPlayer() == null) {
            return;
        }
        long skuId = bean.getExtras().getSkuId();
        String codeType = bean.getExtras().getCodeType();
        int playType = bean.getExtras().getPlayType();
        // 0 is sent as the decode mode when no media player is available.
        int decodeMode = 0;
        if (isVideoView != null && isVideoView.getMediaPlayer() != null) {
            decodeMode = isVideoView.getMediaPlayer().getDecodeMode();
        }
        // The sku id is sent as a string, and the last argument is one of two labels chosen by
        // whether videoPosition is movie fans.
        ProgressReportUtil.ticketProgress(getContext(), type, currentProgress, ticketNum, skuId + "", codeType, resolution, playType, decodeMode, "1",videoPosition == VIDEO_POSITION_MOVIE_FANS ?"包场-列表页":"场内");
    }

    /**
     * Linear search that returns the first bean whose clear type equals the resolution; it returns
     * null when the list has not been set or nothing matches.
     */
    private SplayinfoVideoViewBean getBeanAsResolution(String resolution) {
        if (sPlayInfoList == null) {
            return null;
        }
        for (SplayinfoVideoViewBean bean : sPlayInfoList) {
            if (bean.getExtras().getClearType().equals(resolution)) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void onPlayErro(int code, int extra) {
        showErrorView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video_view_control;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findViewById(int id) {
        // The unchecked cast means a wrong target type only fails with ClassCastException at the
        // caller.
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }

    private Context getContext() {
        return mRootView != null ? mRootView.getContext() : null;
    }

    @Override
    public void onMobile() {
        // Uses the same online and position checks as onGetPlayInfoSuccess; the mobile check is
        // skipped because this callback is the mobile notification.
        if(isOnline() && videoPosition!=VIDEO_POSITION_MOVIE_FANS)
        {
            showWifiSwitch4g();
        }
    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onWifi() {
        // Network changes are ignored while the app is in the background, so a prompt shown
        // earlier stays up until the next Wi-Fi callback in the foreground.
        if (!AppUtils.isAppForeground()) {
            return;
        }

        // Only when the 4G prompt is up does switching to Wi-Fi hide it and retry playback.
        if (isNetWorkTipShowing() && isVideoView != null) {
            hideWifiSwitch4g();
            isVideoView.retry();
        }
    }

    /**
     * Receives only the IDLE, RENDERING_START and PLAYING states.
     */
    public interface ControllerListener {
        void onPlayStateUpdate(SplayState splayState);
    }

    /**
     * Called for taps on the video in portrait orientation.
     */
    public interface ClickVideoListener{
        void clickVideo();
    }

    public void setControllerListener(ControllerListener controllerListener)
    {
        this.mControllerListener = controllerListener;
    }
    public void setClickVideoListener(ClickVideoListener clickVideoListener){
        this.listener = clickVideoListener;
     }


}

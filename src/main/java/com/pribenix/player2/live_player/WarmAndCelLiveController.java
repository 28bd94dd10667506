/*
 * Connects one video view to four live overlays (controls, loading, error and network) and decides
 * which one to bring forward from play state, network conditions and errors. setVideoView must
 * come before initView: addPlugins passes isVideoView to every plugin and calls addPlugin on it,
 * and getContext and findViewById return null until the root view is set. Each play state goes to
 * ControllerListener first and is then mapped to an overlay. Network checks compare measured speed
 * with a bitrate threshold and show a prompt on non-Wi-Fi connections. Title, button text and
 * button callback are passed through to the control plugin and only take effect after initView.
 */
package com.pribenix.player2.live_player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.NetUtils;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.gesture.GestureManager;
import com.pribenix.baseplayer.player.interfaces.ISContoller;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.player.R;
import com.pribenix.player2.video_live.plugin.LiveErrorPlugin;
import com.pribenix.player2.video_live.plugin.LiveLoadingPlugin;

import java.util.List;

public class WarmAndCelLiveController implements ISContoller {

    public final static String TAG = WarmAndCelLiveController.class.getSimpleName();
    private View mRootView;
    List<SplayinfoVideoViewBean> sPlayInfoList;

    // 主控件
    private LiveControlPlugin mMediaControlPlugin;
    // 加载
    private LiveLoadingPlugin mLoadingPlugin;
    // 错误
    private LiveErrorPlugin mErrorPlugin;
    //网络
    private WarmAndCelNetworkPlugin mNetworkPlugin;
    //获取ticketNum
    private String ticketNum;
    //人人听影播放界面
    private boolean isShowTalkBackUIBoolean = false;

    //手势容器
    private ViewGroup mGestureView;

    //播放状态
    private SplayState mPlayState = SplayState.IDLE;

    private boolean isPlayAd = false;

    public long currentPosition;

    ISVideoView isVideoView;

    // controller plugins类型，注意，值不能重复
    public final static int PLUGIN_MEDIA_CONTROL = 1;
    public final static int PLUGIN_ERROR = 2;
    public final static int PLUGIN_PLACEHOLDER = 3;
    public final static int PLUGIN_NETWORK = 4;
    public final static int PLUGIN_LOADING=5;
    public final static int PLUGIN_PLAY_COMPLETE = 6;


    private ControllerListener mControllerListener;

    public interface ControllerListener {
        void onPlayStateUpdate(SplayState playState);//播放状态更新

        void onPlayComplete();//播放结束

        void onPlayError();//播放出错
    }


    /**
     * 初始化
     *
     * @param view
     */
    @Override
    public void initView(View view) {
        // The root must be stored first, because addPlugins gets its context from it.
        this.mRootView = view;
        mGestureView = findViewById(R.id.surface_container);
        addPlugins();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video_view_control;
    }

    @Override
    public ViewGroup getPluginContainer() {
        //插件容器
        return findViewById(R.id.plugin_rootview);
    }

    @Override
    public void setVideoView(ISVideoView videoView) {
        this.isVideoView = videoView;
    }

    @Override
    public int onGetLocalProgress(String ticketNumber) {
        return 0;
    }

    @Override
    public void onPlayVideo() {
        LogUtils.d(TAG, "onPlayVideoListener --> ");
        showLoadingView();
    }

    @Override
    public boolean onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> sPlayInfoList, String ticketNum) {
        this.sPlayInfoList = sPlayInfoList;
        this.ticketNum = ticketNum;
        LogUtils.d(TAG, "onGetPlayInfoSuccess --> ");
        // Any connection that is not Wi-Fi, including none at all, shows the mobile-data prompt
        // and returns false; otherwise this returns true.
        if (checkMobileNet()) {
            showWiFiSwitch4G();
            return false;
        }
        return true;

    }

    @Override
    public void onGetPlayInfoFail(int code, String err) {
        LogUtils.d(TAG, "onGetPlayInfoFail --> code :" + code + " / msg :" + err);
        showErrorView();
    }

    @Override
    public void onSwitchResolution(String playUrl) {
        showLoadingView();
    }

    @Override
    public void onProgressUpdate(long progress, long totalDuration) {

    }

    @Override
    public void onPlayStateUpdate(SplayState playState) {
        LogUtils.d(TAG, "onPlayStateUpdate --> " + playState);
        // The listener sees the new state before any overlay changes.
        if (mControllerListener != null) {
            mControllerListener.onPlayStateUpdate(playState);
        }
        switch (playState) {
            case IDLE: {
                showLoadingView();
                break;
            }
            case BUFFERING: {
                // The weak-network check is false when offline, so a missing connection falls
                // through to the no-network branch.
                if (checkWeekNet()) {
                    showWeekNetView();
                } else if (checkNoNet()) {
                    showNoNetView();
                } else {
                    showLoadingView();
                }
                break;
            }
            case BUFFEREND: {
                updatePlugin(mMediaControlPlugin);
                break;
            }
            case PLAYING: {
                // During playback the controls replace the network tip only if that tip is on
                // screen, which dismisses it.
                if (isNetWorkTipShowing()) {
                    updatePlugin(mMediaControlPlugin);
                }
                break;
            }
            case RENDERING_START: {
                updatePlugin(mMediaControlPlugin);
                // The controls are shown when the first frame renders.
                showCtrView(true);
                break;
            }
            default:
                break;
        }
        mPlayState = playState;
    }

    public long getCurrentProgress() {
        if (isVideoView != null) {
            return isVideoView.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void onComplication() {
        updatePlugin(mMediaControlPlugin);
        if (mControllerListener != null) {
            mControllerListener.onPlayComplete();
        }

    }

    /**
     * 初始化插件
     */
    private void addPlugins() {
        mMediaControlPlugin = new LiveControlPlugin(getContext());
        mMediaControlPlugin.setShowTalkBackUIBoolean(isShowTalkBackUIBoolean);
        mMediaControlPlugin.setVideoView(isVideoView);
        //直播 无placeholder 无progress

        // loading
        mLoadingPlugin = new LiveLoadingPlugin(getContext());
        mLoadingPlugin.setVideoView(isVideoView);
        //设置场景
        mLoadingPlugin.setSceneType(PLUGIN_LOADING);

        // error
        mErrorPlugin = new LiveErrorPlugin(getContext());
        mErrorPlugin.setSceneType(5);
        mErrorPlugin.setVideoView(isVideoView);

        //网络状态
        mNetworkPlugin = new WarmAndCelNetworkPlugin(getContext());
        mNetworkPlugin.setVideoView(isVideoView);

        // add all plugins
        isVideoView.addPlugin(mMediaControlPlugin);
        isVideoView.addPlugin(mLoadingPlugin);
        isVideoView.addPlugin(mNetworkPlugin);
        isVideoView.addPlugin(mErrorPlugin);
        //手势监听
        isVideoView.initGestureManager(new GestureManager.IGestureListener() {
            @Override
            public ViewGroup getContainer() {
                //返回一个容器
                return mGestureView;
            }

            @Override
            public boolean onSingleTapConfirmed() {
                //监听方法，返回值决定是否拦截事件
                if (mMediaControlPlugin != null) {
                    // isShown is true only if the plugin and all its ancestors are visible, so a
                    // tap toggles the controls.
                    boolean isShow = mMediaControlPlugin.isShown();
                    showCtrView(!isShow);
                }
                // 不拦截 -》暂停、播放
                return false;
            }

            @Override
            public boolean onSingleTapUp() {
                return false;
            }

            @Override
            public boolean onDoubleTap() {
                return false;
            }

            @Override
            public boolean isLockCurscreen() {
                return false;
            }
        }, null, null);
    }

    private void updatePlugin(PluginOverlay plugin) {
        // No-op until a video view has been set.
        if (isVideoView != null) {
            isVideoView.updatePlugin(plugin);
        }
    }


    public void showCtrView(boolean isShow) {
        if (mMediaControlPlugin != null) {
            mMediaControlPlugin.setVisible(isShow);
        }


    }

    /**
     * 显示播放错误
     */
    private void showErrorView() {
        if (mControllerListener != null) {
            mControllerListener.onPlayError();
        }
        updatePlugin(mErrorPlugin);
    }

    /**
     * 加载中
     */
    private void showLoadingView() {
        // Skipped while the loading overlay is already visible, so repeated IDLE or BUFFERING
        // states do not re-update it.
        if (mLoadingPlugin != null && mLoadingPlugin.getVisibility() != View.VISIBLE) {
            updatePlugin(mLoadingPlugin);
        }
    }

    /**
     * 弱网
     */
    private void showWeekNetView() {
        if (mNetworkPlugin != null) {

            if (isVideoView != null) {
                // The overlay is brought forward and playback paused only when the network plugin
                // reports that it showed the weak-network view.
                if (mNetworkPlugin.showWeekNetworkView()) {
                    updatePlugin(mNetworkPlugin);
                    isVideoView.pause();
                }
            }
        }
    }

    /**
     * 4G网络需要切换
     */
    private void showWiFiSwitch4G() {
        if (mNetworkPlugin != null) {
            if (isVideoView != null) {
                if (mNetworkPlugin.showWiFiSwitch4G()) {
                    updatePlugin(mNetworkPlugin);
                    // When called from onGetPlayInfoSuccess before playback starts, the state is
                    // still IDLE and pause is skipped.
                    if (isVideoView != null && mPlayState != SplayState.IDLE) {
                        isVideoView.pause();
                    }
                }
            }
        }
    }

    /**
     * 无网络
     */
    private void showNoNetView() {
        if (mNetworkPlugin != null) {
            if (isVideoView != null) {
                // Unlike the other two prompts, this view is shown without asking the plugin
                // first, and playback is always paused.
                mNetworkPlugin.showNoSupportView();
                updatePlugin(mNetworkPlugin);
                isVideoView.pause();
            }
        }
    }

    private boolean isNetWorkTipShowing() {
        return mNetworkPlugin != null && mNetworkPlugin.getVisibility() == View.VISIBLE;
    }

    private boolean checkWeekNet() {
        if (NetUtils.isAvailable(getContext())) {
            long netSpeed = isVideoView.getNetSpeed();
            long bitRate = isVideoView.getBitRate();
            // Example: bitRate 2_000_000 gives a threshold of 250_000, so a netSpeed of 200_000
            // counts as weak.
            boolean isWeek = netSpeed < bitRate / 8;
            LogUtils.d(TAG, "checkWeekNet --> netSpeed :" + netSpeed + " / bitRate :" + bitRate + " / isWeek :" + isWeek);
            return isWeek;
        }
        return false;
    }

    private boolean checkNoNet() {
        return !NetUtils.isAvailable(getContext());
    }

    private boolean checkMobileNet() {
        // isWifi is false when offline too, so no connection counts as mobile here.
        return !NetUtils.isWifi(getContext());
    }

    @Override
    public void onPlayErro(int what, int extra) {
        LogUtils.d(TAG, "onPlayErro --> what: " + what + " / extra: " + extra);
        // A missing connection shows the network view rather than the error view, and the
        // listener's onPlayError is not called in that case.
        if (checkNoNet()) {
            //无网
            LogUtils.d(TAG, "onNoNetwork --> ");
            showNoNetView();
        } else {
            //其它错误均展示此界面
            showErrorView();
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onWifi() {
        if (!AppUtils.isAppForeground()) {
            return;
        }
    }

    @Override
    public void onMobile() {
        // The prompt is shown only if the current connection is still not Wi-Fi.
        if (checkMobileNet()) {
            showWiFiSwitch4G();
        }
    }

    public void setBackVisible(int visibility) {

    }

    private <T extends View> T findViewById(int id) {
        if (mRootView == null) {
            // Returns null before initView, which makes getPluginContainer null too.
            return null;
        }
        return mRootView.findViewById(id);
    }

    private Context getContext() {
        if (mRootView != null) {
            return mRootView.getContext();
        }
        return null;
    }

    public void setControllerListener(ControllerListener controllerListener) {
        mControllerListener = controllerListener;
    }

/***********************人人听影播放控制器***********************/

    /**
     * 设置影片名字和明星名字
     */
    public void setPlayData(int liveType, String path, String starInfo, String logoUrl, int progress) {
        // Before initView the plugin is null and the data is dropped without notice.
        if (mMediaControlPlugin != null) {
            mMediaControlPlugin.setPlayData(liveType, path, starInfo,logoUrl,progress);
        }

    }

    /**
     * 实拍按钮文案
     */
    public void setPlayButton(String playText) {
        if (mMediaControlPlugin != null) {
            mMediaControlPlugin.setPlayButton(playText);
        }
    }

    /**
     * 实拍按钮回调
     */
    public void setPlayButtonListener(LiveControlPlugin.IPlayClick playClick) {
        // A null callback is ignored, so an earlier callback stays in place.
        if (mMediaControlPlugin != null && playClick!=null) {
            mMediaControlPlugin.setPlayButtonListener(playClick);
        }
    }

/***********************配置播放器插件***********************/

    public PluginOverlay getPlugin(int plugin_id) {
        // Any other id returns null.
        if (plugin_id == PLUGIN_MEDIA_CONTROL) {
            return mMediaControlPlugin;
        } else if (plugin_id == PLUGIN_ERROR) {
            return mErrorPlugin;
        } else if (plugin_id == PLUGIN_NETWORK) {
            return mNetworkPlugin;
        } else if (plugin_id == PLUGIN_LOADING) {
            return mLoadingPlugin;
        }

        return null;
    }

    /**
     * @param playText    实拍按钮文案
     * @param playClick   实拍按钮回调
     */
    public void setPlayButtonCallback(String playText, LiveControlPlugin.IPlayClick playClick) {
        // Text is set before the listener; both are dropped if initView has not run yet.
        setPlayButton(playText);
        setPlayButtonListener(playClick);
    }


    /**
     * 获取直播控制插件
     */
    public LiveControlPlugin getLiveControlPlugin() {
        return mMediaControlPlugin;
    }
}

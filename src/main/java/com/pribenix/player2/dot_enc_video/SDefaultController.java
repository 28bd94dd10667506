/*
 * Drives a video player view by reacting to its callbacks: fetched play info, state changes,
 * progress ticks, errors and network changes. It responds by choosing which plugin overlay the
 * view shows, pausing when the network looks unsuitable, and reporting playback progress with an
 * action code. setVideoView must come before initView, because initView registers the gesture
 * listener on the view and then creates and attaches the four overlays. Until then the plugin
 * fields are null, and the show helpers skip their work. onGetPlayInfoSuccess stores the play-info
 * list and ticket number that later online checks and progress reports read.
 */
package com.pribenix.player2.dot_enc_video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.utils.BaseLoginUtil;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.NetUtils;
import com.pribenix.baseplayer.bean.playbean.Extras;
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
import com.pribenix.player2.plugin.ErrorPlugin;
import com.pribenix.player2.plugin.LoadingPlugin;
import com.pribenix.player2.plugin.NetworkPlugin;
import com.pribenix.player2.utils.PlayerToast;

import java.util.List;

public class SDefaultController implements ISContoller {
    public static final String TAG = SDefaultController.class.getSimpleName();

    /**
     * Set through setVideoView and read by most callbacks; isOnline, checkWeekNet, uploadProgress
     * and doubleClickGestureView dereference it without a null check.
     */
    ISVideoView isVideoView;

    /**
     * Root of the controller layout; findViewById and getContext resolve against it, so both
     * return null before initView.
     */
    private View mRootView;
    private ViewGroup mGestureView;
    private MediaControlPlugin mMediaControlPlugin;
    private PluginOverlay mLoadingPlugin;
    private PluginOverlay mErrorPlugin;
    private NetworkPlugin mNetworkPlugin;

    /**
     * Comes from onGetPlayInfoSuccess and is sent with every progress report.
     */
    private String ticketNum;
    /**
     * Furthest position passed on by onProgressUpdate; it only grows, so after a seek backwards no
     * periodic report is sent until playback passes it again.
     */
    public long currentPosition;
    /**
     * State from the previous onPlayStateUpdate call; it is overwritten only at the end of that
     * method, so the switch compares against the old state.
     */
    private SplayState mPlayState = SplayState.IDLE;
    /**
     * One entry per resolution, matched by clear type in getBeanAsResolution and by resolution in
     * isOnline.
     */
    List<SplayinfoVideoViewBean> sPlayInfoList;

    private IPlayStatusListener playStatusListener;

    private InsertDataNeedParamListener insertDataNeedParamListener;




    @Override
    public void setVideoView(ISVideoView isVideoView) {
        this.isVideoView = isVideoView;
    }

    @Override
    public void onPlayVideo() {
        LogUtils.d(TAG, "onPlayVideoListener --> ");
        showLoadingView();
    }

    /**
     * 获取播放地址成功
     *
     * @param info
     * @return true：执行播放   false：不执行播放
     */
    @Override
    public boolean onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> info, String ticketNum) {
        sPlayInfoList = info;
        this.ticketNum = ticketNum;
        LogUtils.d(TAG, "onGetPlayInfoSuccess --> ");
        // The entry for the view's current resolution supplies the film name, sku id and film id;
        // if no entry matches, neither listener is called.
        SplayinfoVideoViewBean videoInfo = VideoInfoUtil.getVideoInfoByResolution(info, isVideoView.getResolution());
        if (videoInfo != null) {
            Extras extras = videoInfo.getExtras();
            if (extras != null) {
                if (insertDataNeedParamListener != null) {
                    insertDataNeedParamListener.returnParam(extras.getFilmName(), extras.getSkuId()+"") ;
                }
            }
            if (playStatusListener != null && extras!=null){
                playStatusListener.playSuccess(extras.getFilmId()+"");
            }
        }
        // For an online video on a non-Wi-Fi connection, the Wi-Fi-to-mobile prompt is shown and
        // false keeps the view from starting playback; a non-online entry over mobile data still
        // returns true.
        if (checkMobileNet() && isOnline()) {
            showWiFiSwitch4G();
            return false;
        }
        return true;
    }

    @Override
    public void onGetPlayInfoFail(int code, String msg) {
        LogUtils.d(TAG, "onGetPlayInfoFail --> code :" + code + " / msg :" + msg);
        showErrorView();
        if (playStatusListener != null) {
            playStatusListener.playFail(msg);
        }
    }

    @Override
    public int onGetLocalProgress(String resolution) {
        CacheDaoUtils dao = new CacheDaoUtils(getContext());
        int progress = dao.queryCacheProgress(Long.valueOf(BaseLoginUtil.getUserId()), resolution);
        LogUtils.d(TAG, "onGetLocalProgress --> progress :" + progress);
        return progress;
    }


    @Override
    public void onSwitchResolution(String resolution) {
        showLoadingView();
    }


    /**
     * 获取当前播放进度
     *
     * @return
     */
    private long getCurrentProgress() {
        // Returns 0 when no view is attached, which release treats as nothing to report.
        return isVideoView != null ? isVideoView.getCurrentPosition() : 0;
    }

    @Override
    public void onPlayStateUpdate(SplayState newStatus) {
        LogUtils.d(TAG, "onPlayStateUpdate --> " + newStatus);
        // States not listed here change no overlay but are still stored in mPlayState.
        switch (newStatus) {
            case RENDERING_START:
                updatePlugin(mMediaControlPlugin);
                showCtrView(true);
                break;
            case PLAYING://开始播放（暂停后）
                //如果是用户未确认4g网络的状态开始播放，则关闭下4g的提示
                if (isNetWorkTipShowing()) {
                    updatePlugin(mMediaControlPlugin);
                }
                break;
            case BUFFEREND:
                updatePlugin(mMediaControlPlugin);
                break;
            case PAUSE:
                // Action codes follow the uploadProgress doc: 1 pause, 3 buffering, 4 completion,
                // 5 exit.
                uploadProgress(1, getCurrentProgress());
                break;
            case BUFFERING://缓冲中
                uploadProgress(3, getCurrentProgress());
                //上一状态为idle时，检查在线视频的网络状态并弹窗
                if (mPlayState == SplayState.IDLE) {
                    if (isOnline()) {
                        // checkWeekNet returns false when no network is available, so the
                        // no-network branch is reached only in that case.
                        if (checkWeekNet()) {
                            showWeekNetView();
                        } else if (checkNoNet()) {
                            showNoNetView();
                        }
                    }
                } else {
                    showLoadingView();
                }
                break;
            case IDLE:
                showLoadingView();
                break;
        }
        mPlayState = newStatus;
    }

    @Override
    public void initView(View mRootView) {
        this.mRootView = mRootView;
        mGestureView = (ViewGroup) findViewById(R.id.surface_container);
        // Every gesture callback returns false, so the view still handles taps itself; lock is
        // always reported as off, so gestures are never suppressed here.
        isVideoView.initGestureManager(new GestureManager.IGestureListener() {

            @Override
            public ViewGroup getContainer() {
                return mGestureView;
            }

            /**
             * 是否已经锁屏
             * @return true：已经锁屏 false：未锁屏
             */
            @Override
            public boolean isLockCurscreen() {
                return false;
            }

            /**
             * 播放器手势-单击了屏幕给出的回调
             * @return
             */
            @Override
            public boolean onSingleTapUp() {
                return false;
            }

            /**
             * 播放器手势-确认单击回调 （区别于onSingTupUp手势只要在屏幕上出现MotionEvent.ACTION_UP就会触发，
             * 该回调是在{@link android.view.GestureDetector} 对player view的手势进一步确认为单击回调）
             * 返回true,表示外部逻辑已经处理该回调，PlayerView 将不会再进行处理
             * @return
             */
            @Override
            public boolean onSingleTapConfirmed() {
                clickGestureView();
                return false;
            }

            /**
             * 播放器手势-双击回调
             * 返回true,表示外部逻辑已经处理该回调，PlayerView 将不会再进行处理
             * @return
             */
            @Override
            public boolean onDoubleTap() {
                doubleClickGestureView();
                return false;
            }
        }, new YGestureVolume(getContext()), new YGestureBright(getContext()));
        // Plugins are built after mRootView is set because their constructors take getContext(),
        // which is null before that.
        addPlugins();
    }

    @Override
    public ViewGroup getPluginContainer() {
        return findViewById(R.id.plugin_rootview);
    }


    /**
     * 只需要退出时再上报一下进度
     */
    @Override
    public void release() {
        // A zero position, for example when no view is attached or nothing has played, skips the
        // exit report.
        if (getCurrentProgress() == 0) return;
        uploadProgress(5, getCurrentProgress());
    }

    @Override
    public void onComplication() {
        updatePlugin(mMediaControlPlugin);
        uploadProgress(4, getCurrentProgress());
        if (playStatusListener != null) {
            playStatusListener.playComplete();
        }
    }

    private void addPlugins() {
        mMediaControlPlugin = new MediaControlPlugin(getContext());
        mMediaControlPlugin.setVideoView(isVideoView);

        mLoadingPlugin = new LoadingPlugin(getContext());
        mLoadingPlugin.setVideoView(isVideoView);

        mErrorPlugin = new ErrorPlugin(getContext());
        mErrorPlugin.setVideoView(isVideoView);

        mNetworkPlugin = new NetworkPlugin(getContext());
        mNetworkPlugin.setVideoView(isVideoView);

        // All four overlays are attached once, and later show helpers switch between them through
        // updatePlugin.
        isVideoView.addPlugin(mMediaControlPlugin);
        isVideoView.addPlugin(mLoadingPlugin);
        isVideoView.addPlugin(mNetworkPlugin);
        isVideoView.addPlugin(mErrorPlugin);
    }

    /**
     * Hands the chosen overlay to the view and does nothing when no view is attached.
     */
    private void updatePlugin(PluginOverlay plugin) {
        if (isVideoView != null) {
            isVideoView.updatePlugin(plugin);
        }
    }


    private void clickGestureView() {
        if (!mediaControlShowing()) {
            showCtrView(true);
        } else {
            showCtrView(false);
        }
    }

    private void doubleClickGestureView() {
        if (isVideoView.isPlaying()) {
            isVideoView.pause();
        } else {
            isVideoView.start();
        }
    }


    /**
     * 判断控制栏是否显示
     *
     * @return false:未显示 true：已展示
     */
    private boolean mediaControlShowing() {
        return mMediaControlPlugin != null ? mMediaControlPlugin.isCrlViewShowing() : false;
    }

    /**
     * 是否展示控制栏
     *
     * @param ifShow true：展示 false：关闭
     */
    public void showCtrView(boolean ifShow) {
        if (mMediaControlPlugin != null) {
            mMediaControlPlugin.setVisible(ifShow);
        }
    }

    //========================plugin start========================

    private void showErrorView() {
        updatePlugin(mErrorPlugin);
    }

    private void showLoadingView() {
        // Skipped when loading is already visible, so repeated IDLE or buffering states don't push
        // it again.
        if (mLoadingPlugin != null && mLoadingPlugin.getVisibility() != View.VISIBLE) {
            updatePlugin(mLoadingPlugin);
        }
    }

    private void showWeekNetView() {
        if (mNetworkPlugin != null && isVideoView != null) {
            // The overlay and the pause happen only when the plugin reports that it showed the
            // weak-network view.
            if (mNetworkPlugin.showWeekNetworkView()) {
                updatePlugin(mNetworkPlugin);
                isVideoView.pause();
            }
        }
    }

    private void showWiFiSwitch4G() {
        if (mNetworkPlugin != null && isVideoView != null) {
            if (mNetworkPlugin.showWiFiSwitch4G()) {
                updatePlugin(mNetworkPlugin);
                if (isVideoView != null) {
                    // While still IDLE playback hasn't begun, and the false return from
                    // onGetPlayInfoSuccess already keeps it from starting, so no pause is issued.
                    if (mPlayState != SplayState.IDLE) {
                        isVideoView.pause();
                    }
                }
            }
        }
    }

    private void showNoNetView() {
        if (mNetworkPlugin != null && isVideoView != null) {
            // Unlike the other two helpers, this shows its view and pauses without checking a
            // return value from the plugin.
            mNetworkPlugin.showNoSupportView();
            updatePlugin(mNetworkPlugin);
            isVideoView.pause();
        }
    }


    private boolean isNetWorkTipShowing() {
        return mNetworkPlugin != null && mNetworkPlugin.getVisibility() == View.VISIBLE;
    }

    /**
     * 判断是否是弱网
     *
     * @return
     */
    private boolean checkWeekNet() {
        boolean isWeek = false;
        if (NetUtils.isAvailable(getContext())) {//网络可用
            long netSpeed = isVideoView.getNetSpeed();
            long bitrate = isVideoView.getBitRate();
            // The bitrate is divided by eight before comparing. For example, a bitrate of 4000000
            // gives a threshold of 500000, so a speed of 300000 counts as weak.
            if (netSpeed < bitrate / 8) {
                isWeek = true;
            }
            LogUtils.d(TAG, "checkWeekNet --> netSpeed :" + netSpeed + " / bitRate :" + bitrate + " / isWeek :" + isWeek);
        }
        return isWeek;
    }


    /**
     * 判断网络是否可用
     *
     * @return true：网络不可用
     */
    private boolean checkNoNet() {
        return !NetUtils.isAvailable(getContext());
    }

    /**
     * 判断当前网络是否是流量网络
     *
     * @return true：流量网络
     */
    private boolean checkMobileNet() {
        // Any connection that isn't Wi-Fi counts as mobile, including having no connection at all.
        return !NetUtils.isWifi(getContext());
    }

    /**
     * 判断是否是在线的视频类型
     *
     * @return true：在线类型
     */
    private boolean isOnline() {
        SplayinfoVideoViewBean videoInfo = VideoInfoUtil.getVideoInfoByResolution(sPlayInfoList, isVideoView.getResolution());
        return videoInfo != null && videoInfo.getPlayType() == PlayType.ONLINE;
    }

    //========================plugin end ========================

    @Override
    public void onProgressUpdate(long position, long length) {
        // Example: with currentPosition 10000, position 12000 is reported and stored, while a seek
        // back to 5000 sends nothing.
        if (position > currentPosition) {
            uploadProgress(0, position);
            currentPosition = position;
        }
    }

    //====================================播放进度上报信息==================================


    /**
     * @param actionId     行为码
     *                     0：默认
     *                     1：暂停播放
     *                     3：暂缓状态更新（即卡顿）
     *                     4：播放结束
     *                     5：退出播放器
     * @param curProgress 毫秒
     */
    private void uploadProgress(final int actionId, long curProgress) {
        updateLocalProgress(curProgress);
        String clearType = isVideoView.getResolution();
        //collect upload data
        SplayinfoVideoViewBean beanResolution = getBeanAsResolution(clearType);
        // No report is sent when no entry matches the current resolution, for example before play
        // info has arrived.
        if (beanResolution == null) return;
        long skuId = beanResolution.getExtras().getSkuId();
        String codeType = beanResolution.getExtras().getCodeType();
        int videoType = beanResolution.getExtras().getPlayType();
        // Stays 0 when the view has no media player.
        int decodeMode = 0;
        if (isVideoView.getMediaPlayer() != null) {
            decodeMode = isVideoView.getMediaPlayer().getDecodeMode();
        }

        ProgressReportUtil.ticketProgress(getContext(),
                actionId,
                curProgress,
                ticketNum,
                skuId + "",
                codeType,
                clearType,
                videoType,
                decodeMode,
                "",
                "");
    }

    /**
     * Linear search in which the first entry whose clear type equals the argument wins; a null
     * list or no match returns null.
     */
    public SplayinfoVideoViewBean getBeanAsResolution(String resolution) {
        if (sPlayInfoList == null) return null;
        for (SplayinfoVideoViewBean bean : sPlayInfoList) {
            if (bean.getExtras().getClearType().equals(resolution)) {
                return bean;
            }
        }
        return null;
    }

    private void updateLocalProgress(long progress) {
        if (!BaseLoginUtil.haveUser()) return;
    }

    @Override
    public void onPlayErro(int what, int extra) {
        // Shows the error overlay only; unlike onGetPlayInfoFail, the status listener is not told.
        LogUtils.d(TAG, "onPlayErro --> " + "what: " + what + " / extra: " + extra);
        showErrorView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video_view_control;
    }

    private <T extends View> T findViewById(int id) {
        // Unchecked cast to whatever view type the caller expects; returns null before initView.
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }

    private Context getContext() {
        return mRootView != null ? mRootView.getContext() : null;
    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onWifi() {
        // Network changes are ignored while the app is in the background.
        if (!AppUtils.isAppForeground()) return;
        if (isOnline() && !isNetWorkTipShowing()) {
            // The tip appears only while the "saveflow" resolution is playing and more than one
            // entry exists; it names the clear type of the list's first entry.
            if (isVideoView != null && isVideoView.getResolution().equals("saveflow") && isVideoView.isPlaying()) {
                if (sPlayInfoList != null && sPlayInfoList.size() > 1) {
                    String clearType = sPlayInfoList.get(0).getExtras().getClearType();
                    PlayerToast.show(getContext(), PlayerToast.getWiFiTipStr(getContext(), clearType));
                }
            }
        }
    }

    @Override
    public void onMobile() {
        // Switching to mobile data during an online video shows the prompt, and showWiFiSwitch4G
        // pauses unless the state is still IDLE.
        if (isOnline()) {
            showWiFiSwitch4G();
        }
    }



    public void setReturnParamListener(InsertDataNeedParamListener insertDataNeedParamListener) {
        this.insertDataNeedParamListener = insertDataNeedParamListener;
    }



    /**
     * 返回插入播放记录数据时的影片名称和skuId
     */
    public interface InsertDataNeedParamListener {
        /**
         * 返回影片名称 skuId
         *
         * @param filmName
         * @param skuId
         */
        void returnParam(String filmName, String skuId);
    }

    public void setPlayStatusListener(IPlayStatusListener playStatusListener) {
        this.playStatusListener = playStatusListener;
    }

    /**
     * playSuccess receives the film id as a string from onGetPlayInfoSuccess, playFail receives
     * the message from onGetPlayInfoFail, and playComplete is called from onComplication.
     */
    public interface IPlayStatusListener {
        void playSuccess(String filmId);

        void playFail(String msg);

        void playComplete();
    }
}

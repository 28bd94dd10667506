/*
 * Player controller for the topic video screen: initView inflates nothing itself but takes the
 * root view, then builds the loading and media-control overlays and registers both with the video
 * view. setVideoView must be called before initView, because addPlugins passes isVideoView to each
 * plugin and calls addPlugin on it directly. After that, player callbacks arrive here and are
 * forwarded to the optional ControllerListener, while play states decide which overlay
 * updatePlugin brings forward. mPlayState keeps the previous state between calls, and every view
 * or context lookup depends on mRootView being set.
 */
package com.pribenix.player2.video_topic;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.utils.BaseLoginUtil;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.interfaces.ISContoller;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.localdata.utils.CacheDaoUtils;
import com.pribenix.player.R;
import com.pribenix.player2.video_topic.plugin.TopicLoadingPlugin;
import com.pribenix.player2.video_topic.plugin.TopicMediaControlPlugin;

import java.util.List;
import java.util.Objects;

public class TopicController implements ISContoller {

    public static final String TAG = TopicController.class.getSimpleName();

    /**
     * Action id accepted by getPlugin, the only id it maps to an overlay.
     */
    public static final int                   PLUGIN_LOADING      = 1;
    private             ISVideoView           isVideoView;
    private             View                  mRootView;
    private             ViewGroup             mGestureView;
    private             TopicLoadingPlugin    mLoadingPlugin;
    private             TopicMediaControlPlugin mMediaControlPlugin;
    private             ControllerListener    mControllerListener;
    private List<SplayinfoVideoViewBean> sPlayInfoList;
    private String ticketNum;
    /**
     * Last state seen by onPlayStateUpdate; starts at IDLE so the first BUFFERING counts as
     * following IDLE.
     */
    private SplayState mPlayState = SplayState.IDLE;


    @Override
    public void setVideoView(ISVideoView isVideoView) {
        this.isVideoView = isVideoView;
    }

    @Override
    public void onPlayVideo() {
        showLoadingView();
    }

    @Override
    public boolean onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> playInfoList, String ticketNum) {
        sPlayInfoList = playInfoList;
        this.ticketNum = ticketNum;
        return true;
    }

    @Override
    public void onGetPlayInfoFail(int code, String msg) {
        if (mControllerListener != null) {
            mControllerListener.onGetPlayInfoFail(code,msg);
        }
    }

    @Override
    public int onGetLocalProgress(String filmId) {
        // getContext() is null until initView has run, and Long.valueOf throws
        // NumberFormatException if the logged-in user id is not a decimal number.
        return new CacheDaoUtils(getContext()).queryCacheProgress(Long.valueOf(BaseLoginUtil.getUserId()),filmId);
    }

    @Override
    public void onSwitchResolution(String rate) {
        showLoadingView();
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

    /**
     * Returns 0 when no video view has been set, otherwise the view's current position.
     */
    private long getCurrentProgress(){
        long progress = 0;
        if (isVideoView != null){
            progress = isVideoView.getCurrentPosition();
        }
        return progress;
    }

    @Override
    public void onPlayStateUpdate(SplayState playState) {
        // The listener is told first, so it sees every state, including those the switch below
        // ignores.
        if (mControllerListener != null){
            mControllerListener.onPlayStateUpdate(playState);
        }
        switch (playState) {
            case IDLE://初始化
                showLoadingView();
                break;
            case BUFFERING:
                if (mPlayState == SplayState.IDLE) {
                    showLoadingView();
                } else {
                    showLoadingView();
                }
                break;
            case RENDERING_START://准备播放

                // Once rendering starts, the media-control overlay is pushed to the video view in
                // place of the loading one.
                updatePlugin(mMediaControlPlugin);
                break;
            case BUFFEREND:

                updatePlugin(mMediaControlPlugin);
                break;
            default:
                break;
        }
        // Stored only after the switch, so the BUFFERING check above compares against the previous
        // state, not this one.
        mPlayState = playState;
    }

    @Override
    public void onPlayErro(int what, int extra) {
        if (mControllerListener != null){
            mControllerListener.onPlayError(what, extra);
        }
    }

    @Override
    public void onProgressUpdate(long progress, long total) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video_view_control;
    }

    @Override
    public void initView(View view) {
        // Must be set before addPlugins, since plugin construction needs getContext(), which reads
        // this view.
        mRootView = view;
        mGestureView = findViewById(R.id.surface_container);
        addPlugins();
    }

    @Override
    public ViewGroup getPluginContainer() {
        return findViewById(R.id.plugin_rootview);
    }

    private void clickGestureView() {
    }

    @Override
    public void release() {
        if (getCurrentProgress() == 0){
        }
    }

    @Override
    public void onComplication() {
        if (mControllerListener != null){
            mControllerListener.onPlayComplete();
        }
    }

    /**
     * The loading overlay is registered before the media-control overlay; isVideoView must already
     * be non-null here.
     */
    private void addPlugins() {
        mLoadingPlugin = new TopicLoadingPlugin(getContext());
        mLoadingPlugin.setVideoView(isVideoView);
        mMediaControlPlugin = new TopicMediaControlPlugin(getContext());
        mMediaControlPlugin.setVideoView(isVideoView);
        isVideoView.addPlugin(mLoadingPlugin);
        isVideoView.addPlugin(mMediaControlPlugin);
    }

    private void updatePlugin(PluginOverlay pluginOverlay) {
        // Without a video view the update is dropped silently.
        if (null != isVideoView) {
            isVideoView.updatePlugin(pluginOverlay);
        }
    }

    public PluginOverlay getPlugin(int actionId) {
        // Any id other than PLUGIN_LOADING, for example 2, falls through and returns null.
        switch (actionId){
            case PLUGIN_LOADING:
                return mLoadingPlugin;
        }
        return null;
    }

    private <T extends View> T findViewById(int rid) {
        // Returns null for every id before initView, so callers must tolerate null.
        if (mRootView == null) return null;
        return mRootView.findViewById(rid);
    }

    private Context getContext() {
        if (mRootView != null) return mRootView.getContext();
        return null;
    }

    private boolean isPort() {
        // requireNonNull throws NullPointerException if called before initView.
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation
            == Configuration.ORIENTATION_PORTRAIT;
    }

    private void showLoadingView() {
        // Does nothing before addPlugins has created the loading overlay.
        if (mLoadingPlugin != null){
            // Only an overlay that is not already visible is pushed again, so repeated IDLE or
            // BUFFERING events do not re-trigger the update.
            if (mLoadingPlugin.getVisibility() == View.VISIBLE){
            }else {
                updatePlugin(mLoadingPlugin);
            }
        }
    }

    public void setControllerListener(ControllerListener listener) {
        mControllerListener = listener;
    }

    /**
     * Receives the controller's forwarded events: play state, player errors, completion and
     * play-info failure.
     */
    public interface ControllerListener {
        /**
         * 播放状态更新
         * @param playState
         */
        void onPlayStateUpdate(SplayState playState);
        /**
         * 播放错误
         * @param arg1
         * @param arg2
         */
        void onPlayError(int arg1, int arg2);
        /**
         * 播放完毕
         */
        void onPlayComplete();

        void onGetPlayInfoFail(int status, String message);
    }

}

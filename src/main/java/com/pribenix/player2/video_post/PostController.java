/*
 * A player controller that hosts an SVideoView, attaches a loading overlay and a media-control
 * overlay to it, and relays player callbacks outward. setVideoView must come before initView,
 * because addPlugins hands the stored view to both plugins and registers them on it. Each state
 * change is first forwarded to the ControllerListener and then mapped onto which overlay is
 * brought forward through updatePlugin: buffering and idle bring the loading overlay, while buffer
 * end and render start bring the control overlay. playVideo moves the video view into a new
 * container and then lets the control plugin decide whether playback actually starts.
 */
package com.pribenix.player2.video_post;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.utils.BaseLoginUtil;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.SVideoView;
import com.pribenix.baseplayer.player.interfaces.ISContoller;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.localdata.utils.CacheDaoUtils;
import com.pribenix.player.R;
import com.pribenix.player2.video_post.plugin.PostLoadingPlugin;
import com.pribenix.player2.video_post.plugin.PostMediaControlPlugin;

import java.util.List;
import java.util.Objects;

public class PostController implements ISContoller {
    public static final String TAG = PostController.class.getSimpleName();

    /**
     * Keys accepted by getPlugin; any other value makes it return null.
     */
    public static final int PLUGIN_LOADING = 0x01;// 加载动画
    public static final int PLUGIN_MEDIA_CONTROL = 0x02;// 控制栏

    private PostLoadingPlugin mLoadingPlugin;
    private PostMediaControlPlugin mMediaControlPlugin;

    private View mRootView;// 控制器的根视图
    /**
     * Holds the state from the previous onPlayStateUpdate call, because it is stored only after
     * the switch has run.
     */
    private SplayState mPlayState = SplayState.IDLE;
    private SVideoView isVideoView;//播放器
    private List<SplayinfoVideoViewBean> sPlayInfoList;//分辨率
    private ViewGroup mGestureView;//手势view
    private String ticketNum;
    private ControllerListener mControllerListener;

    public PostController() {

    }


    @Override
    public void setVideoView(ISVideoView videoView) {
        // The cast means only SVideoView instances are accepted; any other ISVideoView fails here
        // with ClassCastException.
        isVideoView = (SVideoView) videoView;
    }

    @Override
    public void onPlayVideo() {
        showLoadingView();
    }

    @Override
    public boolean onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> splayInfoList, String ticketNum) {
        this.sPlayInfoList = splayInfoList;
        this.ticketNum = ticketNum;
        return true;
    }

    @Override
    public void onGetPlayInfoFail(int extra, String message) {
        if (mControllerListener != null) {
            mControllerListener.onGetPlayInfoFail(extra, message);
        }
    }


    @Override
    public int onGetLocalProgress(String url) {
        // Saved progress is looked up by the logged-in user id together with the url; getContext
        // is null until initView has set the root view.
        CacheDaoUtils cacheDaoUtils = new CacheDaoUtils(getContext());
        return cacheDaoUtils.queryCacheProgress(Long.valueOf(BaseLoginUtil.getUserId()), url);
    }


    /**
     * 切换分辨率
     */
    @Override
    public void onSwitchResolution(String url) {
        showLoadingView();
    }


    public SVideoView getVideoView() {
        return isVideoView;
    }

    private long getCurrentProgress() {
        // Reports 0 while no video view is attached.
        if (isVideoView != null) {
            return isVideoView.getCurrentPosition();
        }
        return 0;
    }


    @Override
    public void onPlayStateUpdate(SplayState state) {
        // The listener hears about every state, including ones the switch below ignores, and it
        // hears before any overlay is updated.
        if (mControllerListener != null) {
            mControllerListener.onPlayStateUpdate(state);
        }
        // Example: IDLE shows the loading overlay, BUFFERING keeps it, and BUFFEREND or
        // RENDERING_START then brings the control overlay forward; states not listed, such as
        // PLAYING, change no overlay here.
        switch (state) {
            case BUFFERING: {
                if (mPlayState == SplayState.IDLE) {
                    showLoadingView();
                } else {
                    showLoadingView();
                }
                break;
            }
            case BUFFEREND: {
                updatePlugin(mMediaControlPlugin);
                break;
            }
            case RENDERING_START:
                updatePlugin(mMediaControlPlugin);
                break;
            case IDLE:
                showLoadingView();
                break;
        }
        mPlayState = state;
    }

    @Override
    public void onProgressUpdate(long currentPosition, long duration) {
    }

    @Override
    public void onComplication() {
        if (mControllerListener != null) {
            mControllerListener.onPlayComplete();
        }
    }

    @Override
    public void onMobile() {

    }

    @Override
    public void onWifi() {
        if (!AppUtils.isAppForeground()) {
            return;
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
    }

    @Override
    public void initView(View rootView) {
        mRootView = rootView;
        mGestureView = (ViewGroup) findViewById(R.id.surface_container);
        // Must run after setVideoView, since addPlugins calls addPlugin on isVideoView and would
        // throw NullPointerException if it were still null.
        addPlugins();
    }

    @Override
    public ViewGroup getPluginContainer() {
        // Returns null if initView has not yet set the root view.
        return findViewById(R.id.plugin_rootview);
    }

    @Override
    public void release() {
        if (getCurrentProgress() == 0) {

        }
    }


    private void addPlugins() {
        //加载动画loadingPlugin
        mLoadingPlugin = new PostLoadingPlugin(getContext());
        mLoadingPlugin.setVideoView(isVideoView);

        //控制栏mediaControlPlugin
        mMediaControlPlugin = new PostMediaControlPlugin(getContext());
        mMediaControlPlugin.setVideoView(isVideoView);

        // The loading overlay is registered before the control overlay, and both receive the same
        // video view.
        isVideoView.addPlugin(mLoadingPlugin);
        isVideoView.addPlugin(mMediaControlPlugin);
    }


    private void updatePlugin(PluginOverlay overlay) {
        // Does nothing when no video view is attached.
        if (isVideoView != null) {
            isVideoView.updatePlugin(overlay);
        }
    }


    public PluginOverlay getPlugin(int key) {
        if (key == PLUGIN_LOADING) {
            return mLoadingPlugin;
        } else if (key == PLUGIN_MEDIA_CONTROL) {
            return mMediaControlPlugin;
        } else {
            return null;
        }
    }


    /**
     * 播放视频
     */
    public void playVideo(ViewGroup container, String url, boolean autoPlay) {
        if (isVideoView == null) {
            return;
        }
        // The view is detached from its old parent first, because Android's addView throws
        // IllegalStateException for a child that already has a parent.
        if (isVideoView.getParent() != null) {
            ((ViewGroup) isVideoView.getParent()).removeView(isVideoView);
        }
        // With a null container the view ends up detached, and no playback is requested.
        if (container != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(isVideoView, params);
            // Whether playback really starts is decided by the control plugin, based on network
            // type and the auto-play setting.
            mMediaControlPlugin.playVideo(autoPlay, url);
        }
    }

    public void releaseVideoView() {
        if (isVideoView != null) {
            // The media player is released before the view is detached from its parent.
            isVideoView.releaseMediaPlayer();
            if (isVideoView.getParent() != null) {
                ((ViewGroup) isVideoView.getParent()).removeView(isVideoView);
            }
        }
    }

    private boolean isPort() {
        // requireNonNull throws NullPointerException when this is called before initView.
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private void clickGestureView() {

    }

    /**
     * 显示加载动画
     */
    private void showLoadingView() {
        // Updates only when the loading overlay exists and is not already visible, so repeated
        // BUFFERING or IDLE events do not update it again.
        if (mLoadingPlugin != null && mLoadingPlugin.getVisibility() != View.VISIBLE) {
            updatePlugin(mLoadingPlugin);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video_view_control;
    }

    private <T extends View> T findViewById(int id) {
        if (mRootView == null) {
            return null;
        }
        // The unchecked cast takes whatever type the caller assigns to; a mismatch fails with
        // ClassCastException at that assignment.
        return (T) mRootView.findViewById(id);
    }

    private Context getContext() {
        if (mRootView != null) {
            return mRootView.getContext();
        }
        return null;
    }

    public void setControllerListener(ControllerListener listener) {
        mControllerListener = listener;
    }

    /**
     * Callbacks through which the host receives state changes, completion, playback errors and
     * play-info failures.
     */
    public interface ControllerListener {
        void onPlayStateUpdate(SplayState state);

        void onPlayComplete();

        void onPlayError(int what, int extra);

        void onGetPlayInfoFail(int extra, String message);
    }
}

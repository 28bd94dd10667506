/*
 * Adapts a player controller interface to a template video screen with a loading overlay and a
 * media-control overlay. The video view must call setVideoView before initView, because initView
 * uses it to register the gesture listener and to add both plugins. Plugins are only created once
 * initView has stored the root view, since getContext is derived from it. Playback callbacks are
 * forwarded to an optional ControllerListener first and then decide which plugin is pushed back to
 * the video view. A confirmed single tap on the surface toggles the control overlay.
 */
package com.pribenix.player2.video_template;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.utils.BaseLoginUtil;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.SVideoView;
import com.pribenix.baseplayer.player.gesture.GestureManager;
import com.pribenix.baseplayer.player.interfaces.ISContoller;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.localdata.utils.CacheDaoUtils;
import com.pribenix.player.R;
import com.pribenix.player2.video_template.plugin.TemplateLoadingPlugin;
import com.pribenix.player2.video_template.plugin.TemplateMediaControlPlugin;

import java.util.List;
import java.util.Objects;

public class TemplateController implements ISContoller {
    public static final String TAG = TemplateController.class.getSimpleName();
    /**
     * Keys accepted by getPlugin; any other value returns null.
     */
    public static final int PLUGIN_LOADING = 1;
    public static final int PLUGIN_MEDIA_CONTROL = 2;
    private View mRootView;
    private SVideoView isVideoView;
    private ViewGroup mGestureView;
    private TemplateLoadingPlugin mLoadingPlugin;//loading 插件
    private TemplateMediaControlPlugin mMediaControlPlugin;//控制 插件
    /**
     * State from the previous onPlayStateUpdate call; it is overwritten only after the switch, so
     * the cases still see the old state.
     */
    private SplayState mPlayState = SplayState.IDLE;
    /**
     * Optional receiver for state, error, failure and completion events; while it is null those
     * events are dropped.
     */
    private ControllerListener mControllerListener;

    public TemplateController() {

    }

    @Override
    public void setVideoView(ISVideoView isVideoView) {
        // Requires the concrete SVideoView; any other ISVideoView implementation throws
        // ClassCastException here.
        this.isVideoView = (SVideoView) isVideoView;
    }

    @Override
    public boolean onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> playInfos, String jsonStr) {
        // Accepts every result without reading the list or the JSON string.
        return true;
    }

    @Override
    public void onGetPlayInfoFail(int code, String msg) {
        if (mControllerListener != null) {
            mControllerListener.onGetPlayInfoFail(code, msg);
        }
    }

    @Override
    public void onSwitchResolution(String url) {
        // A resolution switch and a new playback both bring up the loading overlay.
        showLoadingView();
    }

    @Override
    public void onPlayVideo() {
        showLoadingView();
    }

    public SVideoView getVideoView() {
        return isVideoView;
    }

    @Override
    public void onPlayStateUpdate(SplayState sPlayState) {
        // The listener is notified before the plugins react, so it sees each state even when the
        // switch ignores it, as with PLAYING and PAUSE.
        if (mControllerListener != null) {
            mControllerListener.onPlayStateUpdate(sPlayState);
        }
        switch (sPlayState) {
            case IDLE:
                showLoadingView();
                break;
            case PLAYING:
                break;
            case PAUSE:
                break;
            case BUFFERING:
                // Both branches surface the loading overlay, so buffering shows it whether or not
                // the previous state was IDLE.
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
                // The first rendered frame pushes the control plugin and shows it, which also
                // starts its three-second auto-hide.
                updatePlugin(mMediaControlPlugin);
                showCtrView(true);
                break;
            default:
                break;
        }
        mPlayState = sPlayState;
    }

    @Override
    public void onWifi() {
    }

    @Override
    public void onMobile() {
    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onComplication() {
        if (mControllerListener != null) {
            mControllerListener.onPlayComplete();
        }
    }

    @Override
    public void onPlayErro(int i, int arg2) {
        if (mControllerListener != null) {
            mControllerListener.onPlayError(i, arg2);
        }
    }

    @Override
    public void onProgressUpdate(long position, long duration) {

    }

    @Override
    public int onGetLocalProgress(String url) {
        // Reads the cached position for this url under the current user; the user id is parsed as
        // a long, so a non-numeric id throws NumberFormatException.
        return new CacheDaoUtils(getContext()).queryCacheProgress(Long.valueOf(BaseLoginUtil.getUserId()), url);
    }

    @Override
    public void initView(View rootView) {
        mRootView = rootView;
        // The layout from getLayoutId must hold a ViewGroup with id surface_container; it becomes
        // the gesture container.
        mGestureView = (ViewGroup) findViewById(R.id.surface_container);
        // Only the confirmed single tap acts, toggling the controls; every callback returns false,
        // and the last two arguments are passed as null.
        isVideoView.initGestureManager(new GestureManager.IGestureListener() {
            @Override
            public ViewGroup getContainer() {
                return mGestureView;
            }

            @Override
            public boolean onSingleTapConfirmed() {
                clickGestureView();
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

            @Override
            public boolean isLockCurscreen() {
                return false;
            }

        }, null, null);
        // Runs after mRootView is set, because addPlugins needs getContext, which reads the root
        // view.
        addPlugins();
    }

    @Override
    public void release() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video_view_control;
    }

    @Override
    public ViewGroup getPluginContainer() {
        return findViewById(R.id.plugin_rootview);
    }

    private void addPlugins() {
        // Without a context no plugin is built, the plugin fields stay null, and the null checks
        // in showLoadingView, showCtrView and mediaControlShowing then skip their work.
        if (getContext() != null) {
            mLoadingPlugin = new TemplateLoadingPlugin(getContext());
            mLoadingPlugin.setVideoView(isVideoView);
            mMediaControlPlugin = new TemplateMediaControlPlugin(getContext());
            mMediaControlPlugin.setVideoView(isVideoView);
            // The loading plugin is added before the control plugin.
            isVideoView.addPlugin(mLoadingPlugin);
            isVideoView.addPlugin(mMediaControlPlugin);
        }
    }

    private void updatePlugin(PluginOverlay plugin) {
        if (isVideoView != null) {
            isVideoView.updatePlugin(plugin);
        }
    }

    public PluginOverlay getPlugin(int plugin) {
        switch (plugin) {
            case PLUGIN_LOADING:
                return mLoadingPlugin;
            case PLUGIN_MEDIA_CONTROL:
                return mMediaControlPlugin;
        }
        return null;
    }

    /**
     * 竖屏
     */
    public boolean isPort() {
        // Throws NullPointerException before initView, because getContext is still null then.
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 显示loading插件
     */
    private void showLoadingView() {
        // Skips the update when the loading plugin is already visible or does not exist, so
        // repeated IDLE or BUFFERING states do not push it again.
        if (mLoadingPlugin != null && mLoadingPlugin.getVisibility() != View.VISIBLE) {
            updatePlugin(mLoadingPlugin);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findViewById(int id) {
        // Before initView there is no root, so lookups return null instead of throwing.
        if (mRootView == null) {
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

    /**
     * 切换控制器的显示与隐藏
     */
    private void clickGestureView() {
        // isCrlViewShowing is true only while all three control sections are visible, so a tap
        // shows the controls whenever any section is hidden.
        if (!mediaControlShowing()) {
            showCtrView(true);
        } else {
            showCtrView(false);
        }
    }

    private void showCtrView(boolean visible) {
        if (mMediaControlPlugin != null) {
            mMediaControlPlugin.setVisible(visible);
        }
    }

    private boolean mediaControlShowing() {
        if (mMediaControlPlugin != null) {
            return mMediaControlPlugin.isCrlViewShowing();
        }
        return false;
    }

    public void setControllerListener(ControllerListener controllerListener) {
        mControllerListener = controllerListener;
    }

    public interface ControllerListener {
        void onPlayStateUpdate(SplayState pState);

        void onPlayError(int arg0, int arg1);

        void onGetPlayInfoFail(int code, String msg);

        void onPlayComplete();
    }
}

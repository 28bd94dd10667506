/*
 * Shows one of five mutually exclusive network prompts over the video player and sends button taps
 * back to the player. onGetPlayInfoSuccess and onSwitchResolution fill the play info list and the
 * current entry, and the weak-network prompt reads that entry to choose between a retry panel and
 * a quality/save-flow panel. Each show method picks an index into views, and updateViews makes
 * that child VISIBLE and the others GONE. view_position remembers the index so that
 * setVisible(true) can bring the same panel back. Button listeners are bound on first show, and
 * they reach the player only after setVideoView has been called; the back button toggles landscape
 * and portrait.
 */
package com.pribenix.player2.live_player;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.NetUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.business.filminfo.VideoInfoUtil;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.player.R;

import java.util.List;
import java.util.Objects;

public class WarmAndCelNetworkPlugin extends PluginOverlay {

    private static final String TAG = "NetworkPlugin";
    /**
     * Play info list from the last non-empty onGetPlayInfoSuccess; it is searched by resolution
     * name.
     */
    private List<SplayinfoVideoViewBean> mVideoInfoList;
    /**
     * Entry for the current resolution. It starts as the list's first item and is replaced by the
     * lookup result on each resolution switch.
     */
    private SplayinfoVideoViewBean mVideoInfo;
    private View net_definition, //弱网，显示当前画质和省流播放
            net_no_support, //网络不佳，需要重试
            sample_video_ensure, //显示继续播放和省流版播放
            sample_video_4g; //非WIFI环境，显示提示框

    private View video_network_weak_save;

    //省流 / 当前画质播放
    private View tv_weak_network_saveflow, tv_weak_network_current;
    //非WiFi环境 继续播放
    private View tv_4G_continue_play;
    //网络不佳 重试
    private View tv_no_support_retry;
    //当前播放
    private View ll_current_play,
            //省流播放
            ll_save_flow;
    //当前网络不佳
    private View tv_network_weak_save_retry;

    private ISVideoView mPlayer;

    private int sceneType = -1;

    private View back;

    /**
     * Indexed by the view_position values used below: 0 quality/save-flow choice, 1 no-support
     * retry, 2 continue/save-flow choice, 3 non-WiFi notice, 4 weak-network retry. updateViews and
     * setVisible depend on this order.
     */
    private View[] views = new View[5];

    public WarmAndCelNetworkPlugin(Context context) {
        super(context);
        init();
    }

    public WarmAndCelNetworkPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WarmAndCelNetworkPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this overlay itself, so the lookups below search
        // the whole inflated layout.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.sample_video_plugin_network_layout, this, true);
        net_definition = root.findViewById(R.id.net_definition);
        net_no_support = root.findViewById(R.id.net_no_support);
        sample_video_ensure = root.findViewById(R.id.sample_video_ensure);
        sample_video_4g = root.findViewById(R.id.sample_video_4g);
        video_network_weak_save = root.findViewById(R.id.video_network_weak_save);
        views[0] = net_definition;
        views[1] = net_no_support;
        views[2] = sample_video_ensure;
        views[3] = sample_video_4g;
        views[4] = video_network_weak_save;
        back = root.findViewById(R.id.back);
        back.setOnClickListener(v -> {
            switchLP();
        });
        // Sets back button visibility from the orientation at construction: hidden in portrait,
        // shown in landscape.
        controlBackShow();
    }

    /**
     * 当前是否有子视图处于显示状态
     */
    private boolean childViewShowing() {
        // Refreshes the back button first, then reports whether any of the five panels is VISIBLE.
        // The show methods that call this refuse to replace a prompt already on screen. Any
        // exception is printed and counts as nothing showing.
        try {
            controlBackShow();
            for (View v : views) {
                if (v.getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * -1 means no panel has been chosen yet, so setVisible(true) shows nothing until a show method
     * sets 0 to 4. The value is kept when the overlay is hidden, so the same panel returns.
     */
    private int view_position = -1;

    /**
     * 弱网
     * <p>
     * 显示前的属性设置 ：
     * 当前网络不佳 -- video_network_weak_save : 重试
     * 弱网 -- net_definition : 当前画质 / 省流播放
     */
    public boolean showWeekNetworkView() {
        // Returns false without change when another prompt is already up, and also when no play
        // info has arrived yet.
        if (childViewShowing()) {
            return false;
        }
        if (mVideoInfo != null) {
            // An entry already on the saveflow resolution gets only the retry panel (index 4). Any
            // other resolution gets panel 0 with a current-quality button and a save-flow button.
            if ("saveflow".equals(mVideoInfo.getExtras().getClearType())) {
                //当前网络不佳 -- video_network_weak_save : 重试
                view_position = 4;
                LogUtils.d(TAG, "showWeekNetworkView --> " + view_position + ", video_network_weak_save");
                // The null check binds the listener once, on first show, so later shows do not
                // look the button up again. The tap restarts through start(true) and does nothing
                // if setVideoView was never called.
                if (tv_network_weak_save_retry == null) {
                    tv_network_weak_save_retry = video_network_weak_save.findViewById(R.id.tv_network_weak_save_retry);
                    tv_network_weak_save_retry.setOnClickListener(v -> {
                        if (null != mPlayer) {
                            mPlayer.start(true);
                        }
                    });
                }
            } else {
                view_position = 0;
                LogUtils.d(TAG, "showWeekNetworkView --> " + view_position + ", net_definition");

                if (tv_weak_network_current == null) {
                    tv_weak_network_current = net_definition.findViewById(R.id.tv_weak_network_current);
                    tv_weak_network_current.setOnClickListener(v -> {
                        if (null != mPlayer) {
                            mPlayer.start(true);
                        }
                    });
                }

                if (tv_weak_network_saveflow == null) {
                    tv_weak_network_saveflow = net_definition.findViewById(R.id.tv_weak_network_saveflow);
                    tv_weak_network_saveflow.setOnClickListener(v -> {
                        if (null != mPlayer) {
                            // Asks the player to switch to the resolution named saveflow.
                            mPlayer.switchResolution("saveflow");
                        }
                    });
                }
            }
            updateViews(view_position);
            return true;
        }
        return false;
    }

    /**
     * 非WIFI环境下  继续播放
     */
    public boolean showWiFiSwitch4G() {
        // Unlike the weak-network prompt, this needs no play info, but it still yields to a prompt
        // that is already showing.
        if (childViewShowing()) {
            return false;
        }
        view_position = 3;
        updateViews(view_position);
        LogUtils.d(TAG, "showWeekNetworkView --> " + view_position + ", sample_video_4g");

        if (tv_4G_continue_play == null) {
            tv_4G_continue_play = sample_video_4g.findViewById(R.id.tv_4G_continue_play);
            tv_4G_continue_play.setOnClickListener(v -> {
                if (null != mPlayer) {
                    // Continue calls start() without the flag that the weak-network buttons pass.
                    mPlayer.start();
                }
            });
        }
        return true;
    }

    /**
     * 显示网络不佳视图
     */
    public void showNoSupportView() {
        // There is no childViewShowing check here, so this panel replaces whatever prompt is up.
        controlBackShow();
        view_position = 1;
        updateViews(view_position);

        if (tv_no_support_retry == null) {
            tv_no_support_retry = net_no_support.findViewById(R.id.tv_no_support_retry);
            tv_no_support_retry.setOnClickListener(v -> {
                // With no connection the tap only logs and no retry is attempted, so the panel
                // stays.
                if (!NetUtils.isNetworkAvailable(getContext())) {
                    LogUtils.d(TAG, "showWeekNetworkView --> 1, net_no_support" + " : 当前无网络连接");
                    return;
                }
                if (null != mPlayer) {
                    mPlayer.retry();
                }
            });
        }
        LogUtils.d(TAG, "showWeekNetworkView --> " + view_position + ", net_no_support");
    }

    /**
     * 刷新继续播放 / 省流播放提示界面
     */
    private void refreshVideoEnsureView() {
        if (ll_current_play == null) {
            ll_current_play = sample_video_ensure.findViewById(R.id.ll_current_play);
            ll_current_play.setOnClickListener(v -> {
                if (null != mPlayer) {
                    mPlayer.start();
                }
            });
        }

        if (ll_save_flow == null) {
            ll_save_flow = sample_video_ensure.findViewById(R.id.ll_save_flow);
            ll_save_flow.setOnClickListener(v -> {
                if (null != mPlayer) {
                    mPlayer.switchResolution("saveflow");
                }
            });
        }

        SplayinfoVideoViewBean videoInfoByResolution = VideoInfoUtil.getVideoInfoByResolution(mVideoInfoList, "saveflow");

        if (videoInfoByResolution == null) {
            ll_save_flow.setVisibility(GONE);
        } else {
            ll_save_flow.setVisibility(VISIBLE);
        }
        view_position = 2;
        updateViews(view_position);
        LogUtils.d(TAG, "showWeekNetworkView --> " + view_position + ", sample_video_ensure");

    }

    @Override
    public void setVisible(boolean visible) {
        // Hiding clears every panel. Showing restores only the remembered panel, and an
        // out-of-range view_position such as the initial -1 shows none. The base class then
        // toggles the overlay.
        if (!visible) {
            for (View v : views) {
                v.setVisibility(View.GONE);
            }
        } else {
            if (view_position >= 0 && view_position <= 4) {
                views[view_position].setVisibility(VISIBLE);
            }
        }
        super.setVisible(visible);
    }

    @Override
    public void onPluginAdded() {
    }

    /**
     * Shows the back button only in landscape, where tapping it returns to portrait through
     * switchLP.
     */
    public void controlBackShow() {
        if (isPort()) {
            back.setVisibility(View.GONE);
        } else {
            back.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onSwitchResolution(String currentResolution) {
        // Looks up the entry matching the new resolution, so the next weak-network prompt decides
        // on the resolution that is now playing.
        mVideoInfo = VideoInfoUtil.getVideoInfoByResolution(mVideoInfoList, currentResolution);
    }


    @Override
    public void onPrepared() {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onError(int what, int extra, String errormsg) {
    }

    @Override
    public void onComplication() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onEvent(String event, String extra) {
    }

    @Override
    public void onPlayStateUpdate(SplayState mPlayState) {
    }

    /**
     * Exactly one panel, the one at index position, becomes VISIBLE and the rest GONE. A position
     * outside 0 to 4 hides them all. Exceptions are printed and swallowed.
     */
    private void updateViews(int position) {
        try {
            for (int i = 0; i < views.length; i++) {
                if (i == position) {
                    views[i].setVisibility(View.VISIBLE);
                } else {
                    views[i].setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String calculateFlow(boolean isSaveFlow) {

        SplayinfoVideoViewBean videoInfoByResolution = VideoInfoUtil.getVideoInfoByResolution(mVideoInfoList, "saveflow");

        if (videoInfoByResolution == null && isSaveFlow) {
            return "";
        }

        double playTime = mVideoInfo.getExtras().getFilmLength();
        int folder = (int) (((isSaveFlow ? videoInfoByResolution.getExtras() : mVideoInfo.getExtras()).getFilmSize()) / (playTime / 60) * 10);

        return folder + "M";
    }

    @Override
    public void setVideoView(ISVideoView videoView) {
        mPlayer = videoView;
    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> splayinfos, String defaultStand) {
        // Null or empty lists are ignored and earlier info is kept. Otherwise the first entry is
        // taken as current until a resolution switch.
        if (splayinfos == null || splayinfos.size() <= 0) {
            return;
        }
        this.mVideoInfoList = splayinfos;
        this.mVideoInfo = splayinfos.get(0);
    }

    @Override
    public void onGetPlayInfoFail(int code, String error) {

    }

    /**
     * 切换横竖屏
     */
    public void switchLP() {
        // Reads the current configuration and requests the opposite orientation on the hosting
        // activity. The back button is set before the change, to match the target orientation.
        if (isPort()) {
            back.setVisibility(VISIBLE);
            CommonUtil.getActivityContext(this.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            back.setVisibility(View.GONE);
            CommonUtil.getActivityContext(this.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private boolean isPort() {
        // requireNonNull throws if the view has no context rather than falling back to a default
        // orientation.
        return Objects.requireNonNull(this.getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}

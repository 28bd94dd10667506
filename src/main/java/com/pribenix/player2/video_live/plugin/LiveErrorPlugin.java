/*
 * Error overlay for a live player: onError fills an error tip and a formatted error code, then
 * shows a retry button whose tap either re-requests play info or retries the stream. The first
 * item from onGetPlayInfoSuccess is kept so the tip can depend on whether playback is online and
 * whether the network is available. The layout is fitted to orientation at construction and
 * whenever updateView is called; in landscape a back button appears, and taps on the root hand
 * control back to an ErrorListener. setVideoView must be called before onError for the retry
 * button to get a handler.
 */
package com.pribenix.player2.video_live.plugin;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.NetUtils;
import com.jess.arms.utils.Utils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.business.filminfo.PlayType;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.player.R;

import java.util.List;
import java.util.Objects;

/**
 * 错误界面
 */

public class LiveErrorPlugin extends PluginOverlay {


    private View back;  //返回按钮

    private TextView retryView; //重新请求播放地址，重新播放按钮
    private TextView tv_tip, tv_error_code, tv_400phone;
    /**
     * Notified with (2, true) on root taps, in landscape only.
     */
    private ErrorListener mErrorListener;
    /**
     * Target of the retry button; while it is null, onError still shows the button but attaches no
     * new click handler.
     */
    ISVideoView isVideoView;

    /**
     * First entry of the last non-empty play-info list; it is used only to decide whether playback
     * is online.
     */
    private SplayinfoVideoViewBean splayInfoBean;


    /**
     * Set by the host; 5 makes the back button flip orientation, and any other value, including
     * the default -1, finishes the activity.
     */
    private int sceneType = -1;

    public LiveErrorPlugin(Context context) {
        super(context);
        init();
    }

    public LiveErrorPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveErrorPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates into this overlay; updateView runs right after so the sizes match the starting
        // orientation.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_video_plugin_error, this, true);
        back = view.findViewById(R.id.back);
        tv_tip = view.findViewById(R.id.tv_tip);
        retryView = view.findViewById(R.id.retry);
        tv_error_code = view.findViewById(R.id.tv_error_code);
        tv_400phone = view.findViewById(R.id.tv_400phone);
        updateView();

        //设置客服热线


        String phone = "400-000-0000";
        String format = "客服热线：<font color='#D6B984'>%s</font>";
        String content = String.format(format, phone);
        // Html.fromHtml renders the font tag so only the number gets the accent colour; tapping
        // the label dials the same string through Utils.call.
        tv_400phone.setText(Html.fromHtml(content));
        tv_400phone.setOnClickListener(v -> Utils.call(getContext(), "400-000-0000"));

        //设置返回按钮
        back.setOnClickListener(v -> {
            if (sceneType == 5) {
                switchLP();
            } else {
                finishActivity();
            }
        });

        // Root taps do nothing in portrait or when no listener is set.
        view.findViewById(R.id.rl_root).setOnClickListener(v -> {
            if (null != mErrorListener && !isPort())
                mErrorListener.controllerVisible(2, true);
        });
    }

    //错误详情描述
    private void setErrorMsg(int errorCode, String tip_errorcode) {
        // Picks the tip shown under the code: with a network, a non-empty message stays and an
        // empty one becomes the generic play error; without one, online playback always gets the
        // generic error and other playback keeps a non-empty message. For example, offline and
        // online with message "timeout" shows the generic text.
        boolean netEffective = NetUtils.isAvailable(getContext());
        boolean isOnlineType = isOnline();
        if (netEffective) {
            if (TextUtils.isEmpty(tip_errorcode)) {
                tip_errorcode = getResources().getString(R.string.player_play_error);
            }
        } else {
            if (isOnlineType) {
                tip_errorcode = getResources().getString(R.string.player_play_error);
            } else {
                if (TextUtils.isEmpty(tip_errorcode)) {
                    tip_errorcode = getResources().getString(R.string.player_play_error);
                }
            }
        }
        // errorCode is the single argument to the player_error_code_tip format string.
        String format = String.format(getResources().getString(R.string.player_error_code_tip),
                errorCode);
        tv_error_code.setText(format);
        tv_tip.setText(tip_errorcode);
    }


    /**
     * Portrait hides back and uses 12, 10 and 12 sp for tip, code and hotline; landscape shows
     * back and uses 18, 14 and 16 sp.
     */
    public void updateView() {//按横竖屏调整返回键与字号
        if (isPort()) {
            back.setVisibility(View.GONE);
            tv_tip.setTextSize(12);
            tv_error_code.setTextSize(10);
            tv_400phone.setTextSize(12);
        } else {
            back.setVisibility(View.VISIBLE);
            tv_tip.setTextSize(18);
            tv_error_code.setTextSize(14);
            tv_400phone.setTextSize(16);
        }
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    /**
     * Requests the orientation opposite the current one from the activity that CommonUtil finds
     * behind this context.
     */
    public void switchLP() {
        if (isPort()) {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private boolean isPort() {
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setVideoView(ISVideoView videoView) {
        this.isVideoView = videoView;
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onComplication() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onPlayStateUpdate(SplayState playState) {

    }

    @Override
    public void onEvent(String str, String description) {

    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> infoBean, String splayId) {
        if (null != infoBean && infoBean.size() > 0) {
            splayInfoBean = infoBean.get(0);
        }

    }

    @Override
    public void onGetPlayInfoFail(int status, String statusCode) {

    }

    /**
     * The button is always shown and only its action differs: type 500006003 re-requests play
     * info, otherwise codes accepted by shouldRetry retry the stream and every other code also
     * re-requests play info. For example, code 500001003 leads to retry() and 500001006 to
     * reGetPlayInfo().
     */
    @Override
    public void onError(int type, int code, String message) {
        setErrorMsg(code, message);
        if (type == 500006003) {
            //重新请求视频信息之后再播放
            initRertryBtn(View.VISIBLE, 1);
        } else {
            if (shouldRetry(code)) {
                initRertryBtn(View.VISIBLE, 0);
            } else {
                //不需重试状态
                initRertryBtn(View.VISIBLE, 1);
            }
        }

    }

    @Override
    public void onSwitchResolution(String resolution) {

    }

    /**
     * Visibility is applied before the null check; event 1 selects reGetPlayInfo and any other
     * value retry. The new handler replaces any earlier one and does nothing when LoginUtil
     * reports no user.
     */
    private void initRertryBtn(int visible, final int event) {
        retryView.setVisibility(visible);
        if (isVideoView == null) return;
        retryView.setOnClickListener(v -> {
            if (!LoginUtil.haveUser()) return;
            if (event == 1) {
                isVideoView.reGetPlayInfo();
            } else {
                isVideoView.retry();
            }
        });
    }

    //是否为在线播放
    private boolean isOnline() {
        return splayInfoBean != null && splayInfoBean.getPlayType() == PlayType.ONLINE;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.mErrorListener = errorListener;
    }


    /**
     * True for 500001000 through 500001005 inclusive and for 500001013.
     */
    private boolean shouldRetry(int errorcode) {
        return (errorcode >= 500001000 && errorcode <= 500001005)
                || (errorcode == 500001013);
    }

    /**
     * Host hook that gets control-bar visibility back when the error screen is tapped in
     * landscape.
     */
    public interface ErrorListener {
        void controllerVisible(int visible, boolean clickable);
    }

}

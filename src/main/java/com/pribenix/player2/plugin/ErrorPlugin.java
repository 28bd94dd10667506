/*
 * Shows a playback error panel with a message, the error code, a support hotline field and a retry
 * button. onGetPlayInfoSuccess remembers the first play info entry, which lets setErrorMsg tell
 * whether the video is online. onError writes the message and code, then sets up the retry button
 * according to the error values. The button reaches the player given through setVideoView and
 * either retries playback or fetches play info again; the back button closes the activity.
 */
package com.pribenix.player2.plugin;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.NetUtils;
import com.jess.arms.utils.Utils;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.business.filminfo.PlayType;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.player.R;

import java.util.List;

public class ErrorPlugin extends PluginOverlay {
    private View back;
    private TextView tv_tip;
    private TextView retryView;
    private TextView tv_error_code;
    private TextView tv_400phone;
    ISVideoView isVideoView;
    private SplayinfoVideoViewBean splayInfoBean;

    public ErrorPlugin(Context context) {
        super(context);
        init();
    }

    public ErrorPlugin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ErrorPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.sample_video_plugin_error, this, true);
        tv_tip = root.findViewById(R.id.tv_tip);
        retryView = root.findViewById(R.id.retry);
        tv_error_code = root.findViewById(R.id.tv_error_code);
        tv_400phone = root.findViewById(R.id.tv_400phone);
        // The hotline number is wrapped in an HTML font tag for its color, and tapping the field
        // dials the same number through Utils.call.
        String phoneText = String.format("客服热线：<font color='#D6B984'>%s</font>", "400-000-0000");
        tv_400phone.setText(Html.fromHtml(phoneText));
        tv_400phone.setOnClickListener(v -> {
            Utils.call(getContext(), "400-000-0000");
        });
        back = root.findViewById(R.id.back);
        back.setOnClickListener(v -> {
            finishActivity();
        });
    }

    /**
     * 设置错误提示和错误码
     */
    private void setErrorMsg(final int code, String errorMsg) {
        // When there is no network and the video is online, the network tip replaces any given
        // message. Otherwise an empty message falls back to the invalid tip. The code is formatted
        // into the error-code string in every case.
        boolean isAvailable = NetUtils.isAvailable(getContext());
        boolean isOnLineVideo = isOnline();

        if (!isAvailable && isOnLineVideo) {
            errorMsg = getResources().getString(R.string.player_network_tip);
        } else if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = getResources().getString(R.string.player_invalid_tip);
        }
        String errorCodeTip = String.format(getResources().getString(R.string.player_error_code_tip), code);
        tv_error_code.setText(errorCodeTip);

        tv_tip.setText(errorMsg);
    }

    @Override
    public void setVisible(boolean visible) {
        // Toggles this view's own visibility directly rather than going through the base
        // setVisible.
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onPluginAdded() {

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
    public void onPlayStateUpdate(SplayState mPlayState) {

    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> splayinfos, String defaultStand) {
        if (splayinfos == null || splayinfos.size() == 0) {
            return;
        }
        this.splayInfoBean = splayinfos.get(0);
    }

    @Override
    public void onGetPlayInfoFail(int code, String error) {

    }

    @Override
    public void onSwitchResolution(String newResolution) {

    }

    @Override
    public void onError(final int what, int extra, String errormsg) {
        // Retry is hidden first, and the message uses extra as the code. what equal to 500006003
        // keeps retry hidden, an extra from 500001000 to 500001005 or equal to 500001013 gets a
        // plain retry, and any other extra gets a button that fetches play info again. For
        // example, extra 500001003 leads to retry(), and extra 500002000 leads to reGetPlayInfo().
        retryView.setVisibility(GONE);
        setErrorMsg(extra, errormsg);
        if (what == 500006003) {
            initRertryBtn(GONE, 0);
        } else if (shouldRetry(extra)) {
            initRertryBtn(VISIBLE, 0);
        } else {
            initRertryBtn(VISIBLE, 1);
        }
    }

    private void initRertryBtn(int visible, final int choice) {
        retryView.setVisibility(visible);
        // Without a player the button can still be shown, but no new listener is set; a listener
        // from an earlier call stays in place.
        if (isVideoView == null) {
            return;
        }
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too close together are dropped, so one error does not trigger
                // several retries.
                if (DoubleClickUtils.isFastClick()) {
                    return;
                }
                if (choice == 1) {
                    isVideoView.reGetPlayInfo();
                } else {
                    isVideoView.retry();
                }
            }
        });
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

    public void setBackVisible(int visibility) {
        back.setVisibility(visibility);
    }

    private boolean isOnline() {
        // Returns false until play info has arrived, and in that case setErrorMsg does not swap in
        // the network tip.
        return splayInfoBean != null && splayInfoBean.getPlayType() == PlayType.ONLINE;
    }

    private boolean shouldRetry(int what) {
        return (what >= 500001000 && what <= 500001005)
                || (what == 500001013);
    }
}

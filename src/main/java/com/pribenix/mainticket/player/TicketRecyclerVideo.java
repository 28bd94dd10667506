/*
 * Video player for list items, built on StandardGSYVideoPlayer, with a mute checkbox, a failure
 * view, a thumbnail background and a stored list position. A thumbnail tap goes through
 * showWifiDialog to startPlayLogic, and a single tap on the surface calls clickStartIcon. Mute is
 * kept in localNeedMute and pushed to GSYVideoManager before each start. The auto-hide timer and
 * the double-tap and drag gestures are turned off. resolveUIState maps only six states to UI
 * changes.
 */
package com.pribenix.mainticket.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.NetUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.utils.Utils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.vr.GravityMode;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.mainticket.R;

public class TicketRecyclerVideo extends StandardGSYVideoPlayer {
    private CheckBox checkBox;
    private View videoFailure;
    protected ImageView thumbImageBg;

    public ImageView getThumbImageBg() {
        return thumbImageBg;
    }

    public TicketRecyclerVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TicketRecyclerVideo(Context context) {
        super(context);
    }

    public TicketRecyclerVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ticket_recycler_video;
    }

    /**
     * 是否需要静音
     */
    private boolean isCheckedMute = false;

    /**
     * -1 until setCurPosition is called.
     */
    private int curPosition = -1;

    public void setCurPosition(int pos) {
        curPosition = pos;
    }

    public int getCurPosition() {
        return curPosition;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImageBg = (ImageView) findViewById(R.id.thumbImage_bg);
        checkBox = (CheckBox) findViewById(R.id.ticket_recycler_video_mute);
        videoFailure = findViewById(R.id.normal_video_failure);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckedMute = isChecked;
                setNeedMute(isCheckedMute);
            }
        });
        // At init the thumbnail is made visible when the state is -1, normal or error.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        // A thumbnail tap starts playback through the network check; DoubleClickUtils.isFastClick
        // drops rapid repeat taps.
        mThumbImageViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtils.isFastClick()) {
                    return;
                }
                showWifiDialog();
            }
        });
        setIsTouchWiget(false);
        GSYVideoType.disableMediaCodec();
        GSYVideoType.disableMediaCodecTexture();
    }

    @Override
    protected void touchDoubleUp() {

    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {

    }

    /**
     * Empty override, so the control views are never hidden by the timer.
     */
    @Override
    protected void startDismissControlViewTimer() {

    }


    @Override
    protected void startButtonLogic() {
        // Pushes the local mute flag to the manager before the base start; unlike startPlayLogic,
        // it does not update the checkbox.
        GSYVideoManager.instance().setNeedMute(isNeedMute());
        super.startButtonLogic();
    }


    @Override
    public void startPlayLogic() {
        // setChecked only fires the listener on a change, so setNeedMute is called directly to
        // make sure the manager gets the flag.
        checkBox.setChecked(isNeedMute());
        setNeedMute(isNeedMute());
        super.startPlayLogic();
    }

    public void setNeedMute(boolean needMute) {
        localNeedMute = needMute;
        GSYVideoManager.instance().setNeedMute(needMute);
    }

    public boolean isNeedMute() {
        return localNeedMute;
    }

    @Override
    public void onPrepared() {
        // After the base prepare, sets 16:9 resize gravity on the texture view; if there is no
        // texture view yet, this step is skipped.
        super.onPrepared();
        GSYTextureView view = getTextureView();
        if (view == null) {
            return;
        }
        view.setGravity(GravityMode.GRAVITY_RESIZE_16_9);
    }

    @Override
    protected void touchSingleTapUp(MotionEvent e) {
        super.touchSingleTapUp(e);
        // After the base tap handling, every single tap also runs the start icon action.
        clickStartIcon();
    }

    /**
     * Public wrapper that runs the same start icon action from outside the class.
     */
    public void clickStart() {
        clickStartIcon();
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        if (extra == 500006000 || extra == 500006001) {
            mStartButton.setVisibility(INVISIBLE);
            videoFailure.setVisibility(VISIBLE);
            thumbImageBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void resolveUIState(int state) {
        // Any state not listed here, such as pause, leaves the UI unchanged.
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
        }
    }

    /**
     * 是否是wifi
     *
     * @return true 为wifi
     */
    @Override
    protected boolean getNetWorkState() {
        // Wifi only when the type name is exactly "NETWORK_WIFI".
        return "NETWORK_WIFI".equals(NetUtils.getNetWorkTypeName(mContext));
    }

    @Override
    protected void showWifiDialog() {
        // With no network available, shows a toast and returns without playing.
        if (!NetworkUtils.isAvailable(mContext)) {
            ToastUtil.showUIToast((Activity) getActivityContext(), getActivityContext().getResources().getString(R.string.no_available_net));
            return;
        }
        // Plays at once when Utils.isSureMobileNet returns false or the network is wifi; otherwise
        // asks first.
        if (!Utils.isSureMobileNet(getActivityContext()) || getNetWorkState()) {
            startPlayLogic();
        } else {
            DialogUtils.showDialog((Activity) getActivityContext(),
                    new AlertDialog(getActivityContext(), mContext.getString(R.string.tips_not_wifi), mContext.getResources().getString(R.string.tips_not_wifi_cancel),
                            mContext.getResources().getString(R.string.tips_not_wifi_confirm), false, new AlertDialog.ClickListener() {
                        @Override
                        public void onRightClick() {
                            // The confirm button starts playback, then calls
                            // Utils.setSureMobileNet(false); cancel does nothing.
                            startPlayLogic();
                            Utils.setSureMobileNet(false);
                        }

                        @Override
                        public void onLeftClick() {
                        }

                    }));
        }
    }

    @Override
    protected void updateStartImage() {
        // Logs the state on every update, which helps trace the state changes in a list.
        LogUtils.i("TicketRecyclerVideo", "mCurrentState = " + mCurrentState);
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Playing hides the start button and thumbnail and shows the mute checkbox. Error goes
            // to onPlayerError. Pause only shows the button, and any other state shows the button
            // and thumbnail and hides the checkbox.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setVisibility(View.INVISIBLE);
                thumbImageBg.setVisibility(INVISIBLE);
                checkBox.setVisibility(View.VISIBLE);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                onPlayerError();
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                thumbImageBg.setVisibility(View.VISIBLE);
                checkBox.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Clears the failure view so an earlier error is not still shown after a reset.
        videoFailure.setVisibility(INVISIBLE);
    }
}

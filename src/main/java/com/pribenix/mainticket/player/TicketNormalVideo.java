/*
 * Customizes a single StandardGSYVideoPlayer with a mute checkbox, a failure view and a thumbnail
 * background. Mute lives in localNeedMute and is mirrored to GSYVideoManager on every change and
 * before each start. Starting through startPlay goes through showWifiDialog, which checks the
 * network and may ask for confirmation before startPlayLogic. updateStartImage and the changeUi
 * overrides switch views by player state. changeUiToNormalListener is told about a return to
 * normal and about thumbnail taps. Double-tap and drag gestures are turned off.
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

public class TicketNormalVideo extends StandardGSYVideoPlayer {
    private CheckBox checkBox;
    private View videoFailure;
    private ImageView thumbImageBg;
    /**
     * Public and also set by the setter; when null, the thumbnail tap and normal-state callbacks
     * do nothing.
     */
    public TicketNormalVideo.changeUiToNormalListener changeUiToNormalListener;

    public ImageView getThumbImageBg() {
        return thumbImageBg;
    }

    public TicketNormalVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TicketNormalVideo(Context context) {
        super(context);
    }

    public TicketNormalVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ticket_normal_video;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        checkBox = findViewById(R.id.ticket_normal_video_mute);
        videoFailure = findViewById(R.id.normal_video_failure);
        thumbImageBg = findViewById(R.id.thumbImage_bg);
        // Toggling the checkbox updates both the local flag and the shared manager through
        // setNeedMute.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setNeedMute(isChecked);
            }
        });
        // A thumbnail tap does not start playback here; it only tells the listener, and
        // DoubleClickUtils.isFastClick drops rapid repeats.
        mThumbImageViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtils.isFastClick()) {
                    return;
                }
                if (changeUiToNormalListener != null) {
                    changeUiToNormalListener.thumbImageViewClick();
                }
            }
        });
        setIsTouchWiget(false);
        // Static calls on GSYVideoType, not on this instance, that turn off MediaCodec decoding
        // and the MediaCodec texture.
        setDisableMediaCodec();
    }

    private void setDisableMediaCodec() {
        GSYVideoType.disableMediaCodec();
        GSYVideoType.disableMediaCodecTexture();
    }

    /**
     * Keeps the local flag and GSYVideoManager in step; isNeedMute reads only the local flag.
     */
    public void setNeedMute(boolean needMute) {
        localNeedMute = needMute;
        GSYVideoManager.instance().setNeedMute(needMute);
    }


    public boolean isNeedMute() {
        return localNeedMute;
    }


    @Override
    protected void startButtonLogic() {
        // setChecked fires the checkbox listener only when the state changes, so setNeedMute is
        // called directly to push the flag to the manager anyway.
        checkBox.setChecked(isNeedMute());
        setNeedMute(isNeedMute());
        super.startButtonLogic();
    }

    @Override
    public void startPlayLogic() {
        LogUtils.i("TicketNormalVideo", "startPlayLogic isNeedMute() = " + isNeedMute());
        checkBox.setChecked(isNeedMute());
        setNeedMute(isNeedMute());
        super.startPlayLogic();
    }

    /**
     * Goes through the network check instead of calling startPlayLogic directly.
     */
    public void startPlay() {
        showWifiDialog();
    }


    /**
     * Applies aspect-fill gravity only when the shown render view is a GSYTextureView; any other
     * view is left as is.
     */
    public void changeView() {
        View view = mTextureView.getShowView();
        if (!(view instanceof GSYTextureView))
            return;
        ((GSYTextureView) view).setGravity(GravityMode.GRAVITY_RESIZE_ASPECT_FILL);

    }

    @Override
    protected void touchSingleTapUp(MotionEvent e) {
        super.touchSingleTapUp(e);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onTouchSingle(mUrl);
        }
    }

    /**
     * Empty override, so a double tap triggers nothing.
     */
    @Override
    protected void touchDoubleUp() {

    }


    /**
     * Empty override, so dragging on the surface does nothing.
     */
    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {

    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        // Only for these two extra codes: the start button is hidden and the failure view and
        // thumbnail background are shown; other errors get only the base handling.
        if (extra == 500006000 || extra == 500006001) {
            mStartButton.setVisibility(INVISIBLE);
            videoFailure.setVisibility(VISIBLE);
            thumbImageBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否是wifi
     *
     * @return true 为wifi
     */
    @Override
    protected boolean getNetWorkState() {
        // Wifi only when the type name is exactly "NETWORK_WIFI"; any other name, or null, counts
        // as not wifi.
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
        // shows a confirm dialog first.
        if (!Utils.isSureMobileNet(getActivityContext()) || getNetWorkState()) {
            startPlayLogic();
        } else {
            DialogUtils.showDialog((Activity) getActivityContext(),
                    new AlertDialog(getActivityContext(), mContext.getString(R.string.tips_not_wifi), mContext.getResources().
                            getString(R.string.tips_not_wifi_cancel),
                            mContext.getResources().getString(R.string.tips_not_wifi_confirm), false, new AlertDialog.ClickListener() {
                        @Override
                        public void onRightClick() {
                            // The confirm button starts playback, then calls
                            // Utils.setSureMobileNet(false); the cancel button below does nothing.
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
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlaying(mOriginUrl);
        }
        // Aspect-fill is applied every time the playing UI is shown, after the callback runs.
        changeView();
    }


    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPreparing(mOriginUrl);
        }

    }

    @Override
    protected void changeUiToNormal() {
        // Hides the failure view so an error shown earlier does not stay up after a reset, then
        // notifies the listener.
        super.changeUiToNormal();
        videoFailure.setVisibility(INVISIBLE);
        if (changeUiToNormalListener != null) {
            changeUiToNormalListener.toNoaml();
        }
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Playing hides the start button and thumbnail background and shows the mute checkbox.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setVisibility(View.INVISIBLE);
                thumbImageBg.setVisibility(INVISIBLE);
                checkBox.setVisibility(View.VISIBLE);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                // Error goes to onPlayerError; pause only shows the button and leaves the
                // thumbnail and checkbox as they were.
                onPlayerError();
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                imageView.setVisibility(VISIBLE);
            } else {
                // Any other state shows the button with the play_start image and the thumbnail
                // background, and hides the checkbox.
                imageView.setVisibility(View.VISIBLE);
                thumbImageBg.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.play_start);
                checkBox.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface changeUiToNormalListener {
        void toNoaml();

        void thumbImageViewClick();
    }

    public void setChangeUiToNormalListener(TicketNormalVideo.changeUiToNormalListener changeUiToNormalListener) {
        this.changeUiToNormalListener = changeUiToNormalListener;
    }
}

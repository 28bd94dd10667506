/*
 * Provides the control overlay: a top bar with back and title, a center play/pause button over a
 * cover image, and a bottom seek bar with current and total times. Progress callbacks set the seek
 * bar's max to the duration and its progress to the position, and forward both to an optional
 * MediaControlListener. A user drag is collected and sent to the player as a seek when the touch
 * ends. The play button starts the URL stored by setplayInfo while isFirst is set, then toggles
 * pause and start from the player's state. isFirst clears on RENDERING_START and is set again on
 * completion. Showing the panels schedules a hide 3000 ms later on a Handler.
 */
package com.pribenix.player2.video_premiere.plugin;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.SVideoView;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.player.R;

import java.util.List;
import java.util.Objects;

public class PremiereMediaControlPlugin extends PluginOverlay implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private ISVideoView mPlayer;
    private String mTitle;
    /**
     * Holds the position the user has picked on the seek bar, in the same unit as the duration
     * used as the bar's max.
     */
    private int mTouchProgress = 0;

    private LinearLayout llBottom;
    private LinearLayout llTop;
    private View mViewShadow;
    private SeekBar mSeekBar;
    private TextView tvTotalDuration;
    private TextView tvCurrentDuration;
    private TextView tvTitle;
    private ImageView ivBack;
    /**
     * The Handler is created with no arguments, so it is bound to the looper of the thread that
     * builds this view. hideRunnable runs there.
     */
    private Handler mHandler = new Handler();
    private RelativeLayout rlCenter;
    private ImageView ivPlay;
    private ImageView ivCover;
    /**
     * Stays true until RENDERING_START. While it is true, the play button starts videoUrl instead
     * of toggling pause.
     */
    private boolean isFirst = true;
    private AlertDialog dialog;
    private String videoUrl;
    private Context context;

    public PremiereMediaControlPlugin(Context context) {
        super(context);
        init();
        // The context field is assigned only after init has run, so init relies on getContext()
        // rather than this field.
        this.context = context;
    }

    public PremiereMediaControlPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        this.context = context;
    }

    public PremiereMediaControlPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        this.context = context;
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.premiere_video_plugin_control, this, true);

        llTop = view.findViewById(R.id.ll_top);
        ivBack = view.findViewById(R.id.iv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        llBottom = view.findViewById(R.id.ll_bottom);
        tvCurrentDuration = view.findViewById(R.id.tv_current_duration);
        mSeekBar = view.findViewById(R.id.seek_bar);
        tvTotalDuration = view.findViewById(R.id.tv_total_duration);
        rlCenter = view.findViewById(R.id.rl_center);
        ivCover = view.findViewById(R.id.iv_cover);
        ivPlay = view.findViewById(R.id.iv_play);
        mViewShadow = view.findViewById(R.id.view_shadow);

        ivBack.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        mSeekBar.setProgress(0);
        mSeekBar.setOnSeekBarChangeListener(this);
    }

    public void setTitle(String title) {
        this.mTitle = title;
        if (tvTitle != null) {
            tvTitle.setText(mTitle);
        }
    }

    public void setPlayIcon(int res) {
        if (ivPlay != null) {
            ivPlay.setImageResource(res);
        }
    }

    /**
     * Hides the whole overlay. It is posted by continueAction and cancelled by clearAction.
     */
    private Runnable hideRunnable = () -> setVisible(false);

    @Override
    public void onProgressUpdate(long currentPos, long max) {
        super.onProgressUpdate(currentPos, max);
        // A max of 0 is treated as 1 to avoid division by zero. For example, currentPos 30000 with
        // max 120000 gives (30000*100)/120000 = 25.
        long percent = (currentPos * 100) / (max == 0 ? 1 : max);
        refreshProgressAndTime(percent, currentPos, max);
        if (mMediaControlListener != null) {
            mMediaControlListener.playProgressUpdate(currentPos, max);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user are recorded; the programmatic updates from
        // refreshProgressAndTime are ignored. The seek bar max is the duration, so the value is a
        // position in the same unit as currentPos.
        if (fromUser) {
            mTouchProgress = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The touch is seeded with the current progress, so a touch with no drag seeks to the
        // position already shown.
        mTouchProgress = seekBar.getProgress();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mSeekBar != null && mPlayer != null) {
            // The seek is sent only when the touch ends, and the bar is pinned to that value until
            // the next progress update overwrites it.
            mPlayer.seek(mTouchProgress, 0, 0);
            mSeekBar.setProgress(mTouchProgress);
        }
    }

    @Override
    public void onPluginAdded() {
        // The overlay starts hidden as soon as it is attached.
        setVisible(false);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void setVisible(boolean visible) {
        // The outer view and the inner panels change together, so showing the overlay also
        // restarts the 3000 ms hide timer.
        setVisibility(visible ? VISIBLE : GONE);
        showCrlView(visible);
    }

    @Override
    public void setVideoView(ISVideoView isVideoView) {
        this.mPlayer = isVideoView;
    }

    @Override
    public void onComplication() {
        isFirst = true;
    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> list, String ticket_num) {

    }
    @Override
    public void onSwitchResolution(String previous) { }
    @Override
    public void onPlayStateUpdate(SplayState state) {
        // mPlayer is dereferenced here, so setVideoView must have been called before any state
        // arrives.
        LogUtils.e("onPlayStateUpdate","---->"+mPlayer.getPlayState());
        switch (state) {
            case IDLE:
                break;
            case BUFFERING:
                break;
            case PLAYING:
                // PLAYING and RENDERING_START show the pause icon, PAUSE shows the play icon, and
                // every other state keeps the current icon.
                ivPlay.setImageResource(R.drawable.icon_pause_circle_filled);
                break;
            case RENDERING_START:
                isFirst = false;
                ivPlay.setImageResource(R.drawable.icon_pause_circle_filled);
                break;
            case PAUSE:
                ivPlay.setImageResource(R.drawable.icon_play_circle_filled);
                break;
            default:
                break;
        }
    }

    public interface MediaControlListener {
        void controllerVisible(int delay, boolean show);

        void startClick();

        void playProgressUpdate(long currentPos, long max);
    }

    private MediaControlListener mMediaControlListener;

    public void setMediaControlListener(MediaControlListener listener) {
        this.mMediaControlListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks that DoubleClickUtils reports as too fast are ignored.
        if(DoubleClickUtils.isFastClick()){
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_back) {
            // The back icon shows only in landscape, and it returns to portrait.
            if (!isPort()) {
                // The back icon only acts in landscape, where it requests portrait; in portrait it
                // does nothing.
                CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (i == R.id.iv_play) {
            // The first press casts the player to SVideoView and plays the stored URL. After that,
            // RENDERING_START or PLAYING pauses, and any other state calls start.
            if (isFirst) {
                ((SVideoView) mPlayer).playNormalVideo(videoUrl);
            } else if (mPlayer.getPlayState()==SplayState.RENDERING_START||mPlayer.getPlayState()==SplayState.PLAYING) {
                mPlayer.pause();
            } else{
                mPlayer.start();
            }
        }
    }

    /**
     * 更新进度条 时间
     */
    private void refreshProgressAndTime(long percent, long position, long duration) {
        if (mSeekBar != null) {
            // The max is reset to the duration on every update, so progress and mTouchProgress
            // hold positions. Both values are narrowed from long to int.
            mSeekBar.setMax((int) duration);
            mSeekBar.setProgress((int) position);
        }
        if (tvCurrentDuration != null) {
            tvCurrentDuration.setText(CommonUtil.stringForTime((int) position));
        }
        if (tvTotalDuration != null) {
            tvTotalDuration.setText(CommonUtil.stringForTime((int) duration));
        }
    }

    private boolean isPort() {
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
    public void continueAction() {
        if (mHandler != null) {
            // Any pending hide is removed before a new one is posted, so each call pushes the hide
            // back to a full 3000 ms from now.
            mHandler.removeCallbacks(hideRunnable);
            mHandler.postDelayed(hideRunnable, 3000);
        }
    }
    public void clearAction() {
        if (mHandler != null) {
            mHandler.removeCallbacks(hideRunnable);
        }
    }
    private void showCrlView(boolean show) {
        if (show) {
            // The top bar appears only in landscape, while the center and bottom panels show in
            // both orientations.
            if(!isPort()){
                llTop.setVisibility(VISIBLE);
            }
            rlCenter.setVisibility(VISIBLE);
            llBottom.setVisibility(VISIBLE);
            continueAction();
        } else {
            llTop.setVisibility(GONE);
            rlCenter.setVisibility(GONE);
            llBottom.setVisibility(GONE);
            clearAction();
        }
    }

    public boolean isCrlViewShowing() {
        // Reports true only when all three panels are visible at once.
        return llTop.getVisibility() == VISIBLE && rlCenter.getVisibility() == VISIBLE && llBottom.getVisibility() == VISIBLE;
    }

    @Override
    public void onError(int what, int extra, String info) {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onGetPlayInfoFail(int code,String msg) {

    }

    @Override
    public void onEvent(String typeName, String info) {

    }
    public void setplayInfo(String imgUrl, String url) {
        // Loads the cover image into ivCover using the context captured in the constructor, and
        // keeps the URL for the first press of the play button.
        ImageLoadProxy.into(context, imgUrl, null, ivCover);
        videoUrl = url;
    }
}

/*
 * Media-control overlay with a top bar (back, title), a center area (cover, play button) and a
 * bottom bar (elapsed time, seek bar, total time, fullscreen). updateView lays it out for the
 * current orientation and shows it; showCrlView shows or hides all sections and arms or cancels a
 * three-second auto-hide on a Handler. Progress callbacks drive the seek bar and time labels
 * unless the user is dragging, and releasing the thumb seeks the player. Button taps toggle play
 * and pause or the screen orientation, and each progress update is passed on to an optional
 * MediaControlListener.
 */
package com.pribenix.player2.video_template.plugin;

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

import com.jess.arms.app.BaseApplication;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.player.R;

import java.util.List;
import java.util.Objects;

public class TemplateMediaControlPlugin extends PluginOverlay implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivFullScreen;
    private LinearLayout llTop;
    private LinearLayout llBottom;
    private TextView tvCurrentDuration;
    private TextView tvTotalDuration;
    private SeekBar mSeekBar;
    /**
     * Seek target: the progress where the user last dragged the thumb, used when the drag ends.
     */
    private int mTouchProgress = 0;
    /**
     * True between start and stop of a drag; while set, progress callbacks leave the seek bar
     * alone.
     */
    private boolean mIsTracking = false;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the plugin.
     */
    private Handler mHandler = new Handler();
    /**
     * Auto-hide task posted by continueAction and removed by clearAction.
     */
    private Runnable hideRunnable = () -> setVisible(false);
    private ISVideoView mPlayer;
    private ImageView ivPlay, ivCover;
    private View mViewShadow;
    private RelativeLayout rlCenter;

    private String mTitle;

    private MediaControlListener mMediaControlListener;

    private AlertDialog dialog;

    public TemplateMediaControlPlugin(Context context) {
        super(context);
        init();
    }

    public TemplateMediaControlPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TemplateMediaControlPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.template_video_plugin_control, this, true);
        llTop = (LinearLayout) root.findViewById(R.id.ll_top);
        ivBack = (ImageView) root.findViewById(R.id.iv_back);
        tvTitle = (TextView) root.findViewById(R.id.tv_title);
        llBottom = (LinearLayout) root.findViewById(R.id.ll_bottom);
        tvCurrentDuration = (TextView) root.findViewById(R.id.tv_current_duration);
        mSeekBar = (SeekBar) root.findViewById(R.id.seek_bar);
        tvTotalDuration = (TextView) root.findViewById(R.id.tv_total_duration);
        ivFullScreen = (ImageView) root.findViewById(R.id.iv_fullscreen);

        rlCenter = (RelativeLayout) root.findViewById(R.id.rl_center);
        ivCover = (ImageView) root.findViewById(R.id.iv_cover);
        ivPlay = (ImageView) root.findViewById(R.id.iv_play);
        mViewShadow = root.findViewById(R.id.view_shadow);

        ivBack.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivFullScreen.setOnClickListener(this);
        mSeekBar.setProgress(0);
        mSeekBar.setOnSeekBarChangeListener(this);
        // Construction ends by showing the controls and starting the auto-hide; onPluginAdded
        // hides them again once the plugin is added.
        updateView();
    }

    public void setFullSwitch(boolean isShow) {
        if (ivFullScreen != null) {
            ivFullScreen.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void setSeekBarProgress(int progress) {
        if (mSeekBar != null) {
            mSeekBar.setProgress(progress);
        }
    }

    public void setTitle(String title) {
        mTitle = title;
        if (tvTitle != null) {
            tvTitle.setText(mTitle);
        }
    }

    public void setPlayIcon(int res) {
        if (ivPlay != null) ivPlay.setImageResource(res);
    }

    public void setCoverUrl(String url) {
        // Loads the image into the cover view through the application instance, not this view's
        // context.
        ImageLoadProxy.into(BaseApplication.getInstance(), url, null, ivCover);
    }

    public void setCoverVisible(int visible) {
        if (ivCover != null) ivCover.setVisibility(visible);
    }

    /**
     * Portrait hides back and title and shows the fullscreen icon; landscape shows them and the
     * small-screen icon; both then show the controls.
     */
    public void updateView() {
        //设置控制器UI
        if (isPort()) {//竖屏
            ivBack.setVisibility(GONE);
            tvTitle.setVisibility(GONE);
            ivFullScreen.setImageResource(R.drawable.poster_detail_fullscreen_icon);
        } else {//横屏
            ivBack.setVisibility(VISIBLE);
            tvTitle.setVisibility(VISIBLE);
            ivFullScreen.setImageResource(R.drawable.poster_detail_smallscreen_icon);
        }
        showCrlView(true);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isFromUser) {
        // Records only changes made by the user dragging the thumb.
        if (isFromUser) {
            mTouchProgress = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsTracking = true;
        // Seeds the target with the current progress, so a touch released without moving seeks to
        // where the thumb already was.
        mTouchProgress = seekBar.getProgress();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mIsTracking = false;
        if (mSeekBar != null && mPlayer != null) {
            // The bar's max is set to the duration, so progress is in the same units as position;
            // with duration 120000, a drag to a quarter seeks to 30000.
            mPlayer.seek(mTouchProgress, 0L, 0);
            // Holds the thumb at the target until the next progress update moves it.
            mSeekBar.setProgress(mTouchProgress);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Routes through showCrlView instead of the base implementation, so showing also restarts
        // the auto-hide and hiding cancels it.
        showCrlView(visible);
    }

    @Override
    public void setVideoView(ISVideoView player) {
        mPlayer = player;
    }

    @Override
    public void onPlayStateUpdate(SplayState pState) {
        switch (pState) {
            // PLAYING and RENDERING_START show the pause icon, PAUSE shows the play icon, and
            // every other state keeps the current icon.
            case PLAYING:
                ivPlay.setImageResource(R.drawable.icon_pause_circle_filled);
                break;
            case PAUSE:
                ivPlay.setImageResource(R.drawable.icon_play_circle_filled);
                break;
            case RENDERING_START:
                ivPlay.setImageResource(R.drawable.icon_pause_circle_filled);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPluginAdded() {
        setVisible(false);
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onProgressUpdate(long position, long duration) {
        super.onProgressUpdate(position, duration);
        // The first argument is a percentage with a zero duration replaced by 1: position 30000 of
        // 120000 gives 25, and a zero duration gives position times 100.
        refreshProgressAndTime(position * 100 / (duration == 0 ? 1 : duration), position, duration);
        if (mMediaControlListener != null) {
            mMediaControlListener.playProgressUpdate(position,duration);
        }
    }

    @Override
    public void onError(int i, int arg2, String msg) {

    }

    @Override
    public void onComplication() {

    }

    @Override
    public void onSwitchResolution(String url) {

    }

    @Override
    public void onEvent(String eventId, String timing) {

    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> playInfos, String jsonStr) {
    }

    @Override
    public void onGetPlayInfoFail(int code, String msg) {

    }

    @Override
    public void onClick(View v) {
        // Taps that DoubleClickUtils reports as too fast are dropped before any button is handled.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            // Back only acts in landscape, where it requests portrait.
            if (!isPort()) {
                switchLP();
            }
        } else if (v.getId() == R.id.iv_play) {
            // Any play tap hides the cover; RENDERING_START or PLAYING pauses and any other state
            // starts, so setVideoView must have been called first.
            setCoverVisible(GONE);
            if (mPlayer.getPlayState() == SplayState.RENDERING_START || mPlayer.getPlayState() == SplayState.PLAYING) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
        } else if (v.getId() == R.id.iv_fullscreen) {
            switchLP();
        }
    }


    /**
     * 刷新进度和时间
     */
    private void refreshProgressAndTime(long currentPosition, long position, long duration) {
        // The bar is left alone during a drag so the thumb does not jump under the finger; the
        // time labels still update.
        if (mSeekBar != null && !mIsTracking) {
            // Position and duration are cast to int, so values above Integer.MAX_VALUE wrap.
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

    /**
     * 切换横竖屏
     */
    public void switchLP() {
        if (isPort()) {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置全屏
        } else {
            CommonUtil.getActivityContext(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
        }
    }

    private boolean isPort() {
        return Objects.requireNonNull(getContext()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 显示控制器
     *
     * @param visible true:显示 false:隐藏
     */
    private void showCrlView(boolean visible) {
        if (visible) {
            // The top bar is shown only in landscape; in portrait it stays as it was.
            if (!isPort()) {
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

    public void continueAction() {
        if (mHandler != null) {
            // Removing before posting keeps a single pending hide, so each show pushes the hide
            // three seconds past the latest call.
            mHandler.removeCallbacks(hideRunnable);
            mHandler.postDelayed(hideRunnable, 3000);
        }
    }

    public void clearAction() {
        if (mHandler != null) {
            mHandler.removeCallbacks(hideRunnable);
        }
    }

    public boolean isCrlViewShowing() {
        // True only while top, center and bottom are all visible.
        return llTop.getVisibility() == VISIBLE && rlCenter.getVisibility() == VISIBLE && llBottom.getVisibility() == VISIBLE;
    }

    public void setMediaControlListener(MediaControlListener mediaControlListener) {
        mMediaControlListener = mediaControlListener;
    }

    /**
     * Within this class only playProgressUpdate is invoked, from onProgressUpdate.
     */
    public interface MediaControlListener {
        /**
         * 设置plugin是否显示，
         *
         * @param plugin  哪个plugin
         * @param visible 是否显示
         */
        void controllerVisible(int plugin, boolean visible);

        void startClick();

        void playProgressUpdate(long pos,long duration);
    }

}

/*
 * Overlay drawn over the ticket video. It holds a top bar with back and title, and a bottom bar
 * with play or pause, seek bar, times and full-screen or buy buttons. It also holds a small cover
 * view with its own start button, and a loading spinner. Taps, seek gestures and player callbacks
 * change which of these are visible, and a handler hides the bars 3000 ms after each
 * sendMessageAtTime call. Starting playback from the start buttons or the seek bar goes through
 * showNoWifiDialog, which checks connectivity and asks once before starting on a non-Wi-Fi
 * network.
 */
package com.pribenix.mainticket.player;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.baseplayer.player.plugin.PluginOverlay;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.mainticket.R;

import java.util.List;

import moe.codeest.enviews.ENDownloadView;

/**
 * 视频详情卡片的插件
 */

public class VideoDetailPlugin extends PluginOverlay implements View.OnClickListener {
    private RelativeLayout videoFullContent;
    private LinearLayout layoutBottom;
    private ImageView videoStart;
    private TextView videoCurrent;
    private SeekBar videoProgress;
    private TextView videoTotal;
    private ImageView fullscreen;
    private TextView goBuyTicket;
    /**
     * Last position the user chose on the seek bar, applied when the drag ends.
     */
    private int touchProgress = 0;

    private LinearLayout fullScreenShare;
    private RelativeLayout fullShareLayout;
    private Button btnCancel;
    private RelativeLayout layoutTop;
    private ImageView back;
    private TextView title;
    /**
     * Layout mode set by setViewData. Full screen shows the top bar and buy button; otherwise the
     * full-screen button and the small cover view are shown.
     */
    private boolean isFullScreen = false;
    private RelativeLayout videoSmallView;
    private ImageView videoSmallImg;
    private ImageView videoSmallStart;
    private ENDownloadView videoLoading;
    private ImageView networkBack;
    private TextView tvNoSupportTip;
    private TextView tvNoSupportRetry;
    private AlertDialog dialog;

    private VideoDetailListener mListener;
    private ISVideoView mVideo;
    /**
     * Counts confirmations of the non-Wi-Fi dialog. Once it is above zero, the dialog is not shown
     * again by this plugin.
     */
    private int noWIFIStart = 0;

    /**
     * Message code of the auto-hide message, used both to post it and to cancel it.
     */
    private int pluginWhat = 11111;

    /**
     * 隐藏顶部布局的handler
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored. The top bar, bottom bar and content are each
            // hidden only if they exist and are visible.
            if (msg.what == pluginWhat) {
                if (layoutTop != null && layoutTop.getVisibility() == View.VISIBLE) {
                    layoutTop.setVisibility(View.GONE);
                }

                if (layoutBottom != null && layoutBottom.getVisibility() == View.VISIBLE) {
                    layoutBottom.setVisibility(View.GONE);
                }

                if (videoFullContent != null && videoFullContent.getVisibility() == View.VISIBLE) {
                    videoFullContent.setVisibility(View.GONE);
                }
            }
        }
    };

    public VideoDetailPlugin(Context context) {
        super(context);
        init();
    }

    public VideoDetailPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoDetailPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The layout is inflated into this overlay itself, so every lookup below reads from it.
        // The buttons listed after the lookups all route their clicks to onClick.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.video_detail_full_screen_plugin, this, true);
        videoFullContent = view.findViewById(R.id.video_full_content);
        layoutBottom = view.findViewById(R.id.layout_bottom);
        videoStart = view.findViewById(R.id.video_start);
        videoCurrent = view.findViewById(R.id.video_current);
        videoProgress = view.findViewById(R.id.progress);
        videoTotal = view.findViewById(R.id.video_total);
        fullscreen = view.findViewById(R.id.fullscreen);
        goBuyTicket = view.findViewById(R.id.go_buy_ticket);
        layoutTop = view.findViewById(R.id.layout_top);
        back = view.findViewById(R.id.back);
        title = view.findViewById(R.id.title);
        fullScreenShare = view.findViewById(R.id.full_screen_share);
        fullShareLayout = view.findViewById(R.id.full_share_layout);
        btnCancel = view.findViewById(R.id.btn_cancel);
        networkBack = view.findViewById(R.id.network_back);
        tvNoSupportTip = view.findViewById(R.id.tv_no_support_tip);
        tvNoSupportRetry = view.findViewById(R.id.tv_no_support_retry);
        videoSmallView = view.findViewById(R.id.video_small_view);
        videoSmallImg = view.findViewById(R.id.video_small_img);
        videoSmallStart = view.findViewById(R.id.video_small_start);
        videoLoading = view.findViewById(R.id.video_start_loading);

        back.setOnClickListener(this);
        goBuyTicket.setOnClickListener(this);
        fullScreenShare.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        fullscreen.setOnClickListener(this);
        videoSmallStart.setOnClickListener(this);
        videoStart.setOnClickListener(this);

        videoProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.e("!!!!!!!!!!progress", progress + "");
                // Records only changes made by the user. Because max
                // is set to the duration, the value is in player-position units.
                if (fromUser) {
                    touchProgress = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Starts from the current position, so releasing the bar without moving it seeks
                // to where it already was.
                touchProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (videoProgress != null && mVideo != null) {
                    mVideo.seek(touchProgress, 0, 0);
                    videoProgress.setProgress(touchProgress);
                    // After a seek, playback is started through the network checks, so a seek made
                    // while paused resumes playback when those checks pass.
                    seekVideoStartButtonStatus();
                }
            }
        });
    }

    /**
     * 设置数据
     *
     * @param titleData
     * @param imgData       封面图
     * @param isFullScreen  是否是全屏
     * @param videoListener
     */
    public void setViewData(String titleData, String imgData, boolean isFullScreen, VideoDetailListener videoListener) {
        mListener = videoListener;
        this.isFullScreen = isFullScreen;
        // Full screen shows the top bar and buy button, hides the full-screen toggle and cover,
        // and arms the auto-hide. Inline mode does the reverse and leaves the bars up until a tap.
        // The bottom bar and content are shown in both modes.
        if (this.isFullScreen) {
            layoutTop.setVisibility(View.VISIBLE);
            goBuyTicket.setVisibility(View.VISIBLE);
            fullscreen.setVisibility(View.GONE);
            videoSmallView.setVisibility(View.GONE);
            sendMessageAtTime();
        } else {
            layoutTop.setVisibility(View.GONE);
            goBuyTicket.setVisibility(View.GONE);
            fullscreen.setVisibility(View.VISIBLE);
            videoSmallView.setVisibility(View.VISIBLE);
        }
        layoutBottom.setVisibility(View.VISIBLE);
        videoFullContent.setVisibility(View.VISIBLE);

        // The cover image is loaded only for a non-empty image string, with a color drawable as
        // placeholder.
        if (!TextUtils.isEmpty(imgData)) {
            ImageLoadProxy.into(getContext(), imgData, getContext().getResources().getDrawable(R.color.cache_item_bg), videoSmallImg);
        }
        title.setText(titleData);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            if (mListener != null) {
                // Dropping the handler makes later sendMessageAtTime calls do nothing. This
                // happens only when a listener is set, and the same applies to the buy button
                // below.
                mHandler = null;
                mListener.clickBack();
            }
        } else if (v.getId() == R.id.go_buy_ticket) {
            if (mListener != null) {
                mHandler = null;
                mListener.buyClick();
            }
        } else if (v.getId() == R.id.full_screen_share) {
            // In full screen the top bar is hidden before the share layout is handed to the
            // listener.
            if (isFullScreen) {
                layoutTop.setVisibility(View.GONE);
            }
            if (mListener != null) {
                mListener.shareClick(fullShareLayout);
            }
        } else if (v.getId() == R.id.btn_cancel) {
            // Cancel only hides the share layout; playback and the bars are left untouched.
            fullShareLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.fullscreen) {
            if (mListener != null) {
                mListener.fullClick();
            }
        } else if (v.getId() == R.id.video_small_start) {
            // Starting from the small cover goes through the network checks and then arms the
            // auto-hide.
            showNoWifiDialog();
            sendMessageAtTime();
        } else if (v.getId() == R.id.video_start) {
            // Pauses or starts depending on the current play state.
            setVideoStartButtonStatus();
            sendMessageAtTime();
        }
    }


    /**
     * 点击视频的时候触发按钮的显示和隐藏
     */
    public void setViewPluginVisitility(boolean isClick) {
        // true, from a double tap, toggles play or pause and shows the bars. false, from a single
        // tap, flips their visibility.
        if (isClick) {
            setVideoStartButtonStatus();
            if (isFullScreen) {
                layoutTop.setVisibility(View.VISIBLE);
            }
            layoutBottom.setVisibility(View.VISIBLE);
            videoFullContent.setVisibility(View.VISIBLE);
        } else {
            // Inline mode keeps the top bar gone, so there the test depends only on the bottom
            // bar. For example, a visible bottom bar gets bottom bar and content hidden; a gone
            // bottom bar gets both shown.
            if (View.GONE == layoutTop.getVisibility() && View.GONE == layoutBottom.getVisibility()) {
                if (isFullScreen) {
                    layoutTop.setVisibility(View.VISIBLE);
                }
                layoutBottom.setVisibility(View.VISIBLE);
                videoFullContent.setVisibility(View.VISIBLE);
            } else {
                if (isFullScreen) {
                    layoutTop.setVisibility(View.GONE);
                }
                layoutBottom.setVisibility(View.GONE);
                videoFullContent.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 手动触发滑动条的变化
     */
    private void seekVideoStartButtonStatus() {
        showNoWifiDialog();

    }

    /**
     * 设置视频播放暂停按钮状态
     */
    private void setVideoStartButtonStatus() {
        // Only PLAYING, RENDERING_START and BUFFEREND count as playing; they pause the video and
        // set the play icon. Every other state tries to start. mVideo must already be set.
        if ((SplayState.PLAYING == mVideo.getPlayState())
                || (SplayState.RENDERING_START == mVideo.getPlayState())
                || (SplayState.BUFFEREND == mVideo.getPlayState())) {
            mVideo.pause();
            videoStart.setImageResource(R.drawable.prevue_player_btn);
        } else {
            showNoWifiDialog();
        }
    }

    /**
     * 控制文本显示隐藏
     */
    public void sendMessageAtTime() {
        // Cancels any pending hide before rescheduling, so repeated taps keep the bars up for a
        // full 3000 ms after the last one. Nothing is scheduled when both bars are already hidden
        // or the handler has been dropped.
        if (mHandler != null) {
            mHandler.removeMessages(pluginWhat);
            if (layoutTop.getVisibility() == VISIBLE || layoutBottom.getVisibility() == VISIBLE) {
                mHandler.sendEmptyMessageDelayed(pluginWhat, 3000);
            }
        }
    }

    /**
     * 小窗口的显示和隐藏
     */
    public void videoSmallViewVisitility(int visitility) {
        // The bottom bar is forced visible whatever value is passed for the cover.
        layoutBottom.setVisibility(VISIBLE);
        videoSmallView.setVisibility(visitility);
    }

    @Override
    public void onProgressUpdate(long currentPosition, long totalDuration) {
        // The seek bar's max follows the total duration on each update, so seek positions and
        // player positions share units. Both values are narrowed from long to int.
        videoProgress.setMax((int) totalDuration);
        videoProgress.setProgress((int) currentPosition);
        videoCurrent.setText(CommonUtil.stringForTime((int) currentPosition));

        // The total is written only once. The first positive total is stored as the tag, for
        // example 125000 becomes the tag "125000", and later totals are ignored while the tag is
        // non-empty.
        if (totalDuration > 0 && TextUtils.isEmpty((String) videoTotal.getTag())) {
            videoTotal.setText(CommonUtil.stringForTime((int) totalDuration));
            videoTotal.setTag(totalDuration + "");
        }
    }

    /**
     * 设置播放器
     *
     * @param ivideoView
     */
    @Override
    public void setVideoView(ISVideoView ivideoView) {
        mVideo = ivideoView;
    }

    @Override
    public void onComplication() {
        // In full screen, completion drops the handler and leaves through clickBack when a
        // listener is set. Inline, completion shows the cover again.
        if (mListener != null && isFullScreen) {
            mHandler = null;
            mListener.clickBack();
        }

        if (!isFullScreen) {
            videoSmallView.setVisibility(VISIBLE);
        } else {
            videoSmallView.setVisibility(GONE);
        }
    }

    public void clear() {
        mHandler = null;
    }

    @Override
    public void onError(int what, int extra, String errorMsg) {

    }

    @Override
    public void onEvent(String eventStr, String extra) {

    }

    @Override
    public void onGetPlayInfoSuccess(List<SplayinfoVideoViewBean> playInfoVideoViewBeans, String currentCDSProvider) {

    }

    @Override
    public void onGetPlayInfoFail(int errorCode, String message) {

    }

    @Override
    public void onPlayStateUpdate(SplayState curPlayState) {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onPluginAdded() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onSwitchResolution(String resolution) {
    }

    /**
     * 检查是否为wifi模式，非wifi模式弹出提醒框
     */
    private void showNoWifiDialog() {
        // With no network, a toast is shown and nothing starts.
        if (!NetworkUtils.isAvailable(getContext())) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }

        // Wi-Fi is detected by comparing the type name returned by NetworkUtils. On Wi-Fi,
        // playback starts at once, the pause icon is set and the cover is hidden.
        if ("NETWORK_WIFI".equals(NetworkUtils.getNetWorkTypeName(getContext()))) {
            mVideo.start();
            videoStart.setImageResource(R.drawable.prevue_pause_btn);
            videoSmallView.setVisibility(GONE);
        } else {
            // On other networks the dialog appears only in inline mode, and only until the user
            // has confirmed once; full screen or an earlier confirmation starts directly. The
            // context must be an Activity here, because of the cast used to show the dialog.
            if (noWIFIStart == 0 && !isFullScreen) {
                dialog = new AlertDialog(getContext(), getResources().getString(R.string.tips_not_wifi),
                        getResources().getString(R.string.tips_not_wifi_cancel),
                        getResources().getString(R.string.tips_not_wifi_confirm), false, new AlertDialog.ClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Declining leaves playback stopped and noWIFIStart unchanged, so the next
                        // start asks again.
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        noWIFIStart++;
                        dialog.dismiss();
                        mVideo.start();
                        videoStart.setImageResource(R.drawable.prevue_pause_btn);
                        videoSmallView.setVisibility(GONE);
                    }
                });
                DialogUtils.showDialog((Activity) getContext(), dialog);
            } else {
                mVideo.start();
                videoStart.setImageResource(R.drawable.prevue_pause_btn);
                videoSmallView.setVisibility(GONE);
            }
        }
    }

    /**
     * 显示loading
     */
    public void showVideoLoading() {
        // Acts only from GONE, so repeated buffering updates do not restart the animation, and an
        // INVISIBLE spinner is left as it is.
        if (View.GONE == videoLoading.getVisibility()) {
            videoLoading.setVisibility(View.VISIBLE);
            videoLoading.start();
        }
    }

    /**
     * 隐藏loading
     */
    public void hideVideoLoading() {
        // Hiding also releases the spinner's animation. Calls made while it is not visible do
        // nothing.
        if (videoLoading.getVisibility() == View.VISIBLE) {
            videoLoading.setVisibility(View.GONE);
            videoLoading.release();
        }
    }

    @Override
    public void setVisible(boolean visibility) {
        super.setVisible(visibility);

    }

    /**
     * Page-level actions the host handles: back, buy, full screen and share. The share callback
     * receives the share layout view.
     */
    public interface VideoDetailListener {
        /**
         * 返回点击
         */
        void clickBack();

        /**
         * 购票点击
         */
        void buyClick();

        /**
         * 全屏点击
         */
        void fullClick();

        /**
         * 分享点击
         *
         * @param shareLayout
         */
        void shareClick(View shareLayout);
    }
}

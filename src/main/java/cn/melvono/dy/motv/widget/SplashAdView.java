/*
 * Plays a splash advert and reports how it ends through SplashStateListener. The advert is either
 * a video file cached on disk or an image loaded from a URL. initData chooses the media path. On
 * success it records a view count through SplashAdUtils and starts countDown; on failure it calls
 * onError. The countdown ending, the skip button and a click on the ad each call the matching
 * listener method and then release, which frees the player and cancels the timer. isFinish keeps
 * onFinish from being reported twice.
 */
package cn.melvono.dy.motv.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.SplashAdBean;
import cn.melvono.dy.motv.utils.SplashAdUtils;

import com.bumptech.glide.Glide;
import com.jess.arms.listener.CallBitmapListener;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.FileUtils;
import com.jess.arms.utils.MMLog;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.baseplayer.player.SVideoView;
import com.pribenix.player2.utils.DownTimer;

import java.io.File;

public class SplashAdView extends RelativeLayout implements View.OnClickListener {

    private static MMLog mmLog = new MMLog("SplashAdUtils");
    private SVideoView mVideoView;
    private ImageView mAdImage;
    private DownTimer mDownTimer;
    private TextView tvCountdown, tvSkip;
    private View llCountdown;
    private boolean isMute = false;
    private boolean isFinish = false;
    private boolean canSkip = true;
    /**
     * canJump is true only when the bean carries a non-empty starPageJump; without it, clicks on
     * the image do nothing.
     */
    private boolean canJump = false;//是否可以跳转
    private Context mContext;

    public SplashAdView(Context context) {
        this(context, null);
    }

    public SplashAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_splash_ad, this);
        llCountdown = findViewById(R.id.ll_countdown);
        tvCountdown = findViewById(R.id.tv_countdown);
        tvSkip = findViewById(R.id.tv_countdown_skip);
        mVideoView = findViewById(R.id.video_ad);
        mAdImage = findViewById(R.id.iv_ad);
        mAdImage.setOnClickListener(this);
        llCountdown.setOnClickListener(this);
    }

    /**
     * A null bean does nothing at all, with no listener call. mediaType 1 takes the video path and
     * every other value is treated as an image.
     */
    public void initData(final SplashAdBean splashBean) {
        if (splashBean != null) {
            canSkip = splashBean.isCanSkip == 1;
            canJump = !TextUtils.isEmpty(splashBean.starPageJump);
            tvSkip.setVisibility(splashBean.isCanSkip == 1 ? VISIBLE : GONE);
            if (splashBean.mediaType == 1) {//视频
                if (mVideoView != null) {
                    // The cached video is looked up under the "splash" disk directory, named by
                    // the bean id with no extension.
                    String filePath = FileUtils.getDiskFileDir(mContext, "splash").getAbsolutePath() + File.separator + splashBean.id;
                    File adfile = new File(filePath);
                    if (FileUtils.isFileExists(adfile)) {
                        isMute = splashBean.isPlaySound == 0;//是否静音播放
                        updateVolumeView();
                        mVideoView.playNormalVideo(filePath);
                        SplashAdUtils.saveCountById(splashBean);
                        countDown(splashBean.starPageTime);
                    } else {
                        // A missing file calls onError and releases the view only when a listener
                        // is set; with no listener the view stays idle.
                        if (mFinishListener != null) {
                            mFinishListener.onError();
                            release(true);
                        }
                    }
                }
            } else {
                // An empty image link shows nothing, starts no timer and calls no listener.
                if (!TextUtils.isEmpty(splashBean.starPageLink)) {
                    // ImageLoadProxy confirms the image can be loaded; only on success does Glide
                    // load the same URL into mAdImage and start the countdown.
                    ImageLoadProxy.into(getContext(), splashBean.starPageLink, new CallBitmapListener() {
                        @Override
                        public void onCall(Bitmap bitmap) {
                            Glide.with(getContext()).load(splashBean.starPageLink).into(mAdImage);
                            SplashAdUtils.saveCountById(splashBean);
                            countDown(splashBean.starPageTime);
                        }

                        @Override
                        public void onFail(Drawable errorDrawable) {
                            if (mFinishListener != null) {
                                mFinishListener.onError();
                                release(true);
                            }
                        }
                    });
                }
            }
        }
    }

    private void countDown(int time) {
        llCountdown.setVisibility(VISIBLE);
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mDownTimer = new DownTimer();
        // One extra second is added, so starPageTime 5 runs 6000 ms in 1000 ms steps.
        mDownTimer.setTotalTime((time + 1) * 1000);
        mDownTimer.setIntervalTime(1000L);
        mDownTimer.start();
        mDownTimer.setTimerLiener(new DownTimer.TimeListener() {
            @Override
            public void onFinish() {
                // onFinish is reported at most once, and only when a listener is set; with no
                // listener isFinish stays false.
                if (!isFinish && mFinishListener != null) {
                    isFinish = true;
                    if (canSkip) {
                        llCountdown.setVisibility(VISIBLE);
                        tvCountdown.setVisibility(GONE);
                    } else {
                        llCountdown.setVisibility(GONE);
                    }
                    mFinishListener.onFinish();
                    release(true);
                }
            }

            @Override
            public void onInterval(long l) {
                // Integer division truncates the remaining milliseconds, so 2999 shows "2s". At 0
                // the number is hidden but the countdown container stays visible.
                long i = l / 1000;
                if ((int) i == 0) {
                    tvCountdown.setVisibility(GONE);
                } else {
                    tvCountdown.setVisibility(VISIBLE);
                }
                tvCountdown.setText(i + "s");
                // Each tick clears isFinish, which is why the check in onFinish is needed.
                isFinish = false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Clicks that come too soon after the previous one are dropped.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        // A tap on the countdown skips only when canSkip is true; otherwise the else branch
        // ignores it, since its id is not iv_ad.
        if (view.getId() == R.id.ll_countdown && mFinishListener != null && canSkip) {//点击跳过
            mFinishListener.onSkip();
            release(true);
        } else {//点击广告跳转
            if (view.getId() == R.id.iv_ad && mFinishListener != null && canJump) {
                mFinishListener.onJump();
                release(true);
            }
        }
    }


    /**
     * Applies isMute to the player; this does nothing once release(true) has cleared mVideoView.
     */
    public void updateVolumeView() {
        if (mVideoView != null) {
            mVideoView.muted(isMute);
        }
    }

    /**
     * True after onFinish has been reported, or after release cancels a running timer.
     */
    public boolean isFinish() {
        return isFinish;
    }

    public interface SplashStateListener {
        void onFinish();

        void onSkip();

        void onError();

        void onJump();
    }

    public SplashStateListener mFinishListener;

    public void setFinishListener(SplashStateListener listener) {
        this.mFinishListener = listener;
    }

    public void onResume() {
        updateVolumeView();
    }

    /**
     * Pausing only mutes the video; onResume restores the mute state chosen from the bean.
     */
    public void onPause() {
        if (mVideoView != null) {
            mVideoView.muted(true);
        }
    }

    /**
     * The player is always released when present; isVideoDestroy also drops the reference so later
     * calls skip the video. isFinish is set only when a timer existed to cancel.
     */
    public void release(boolean isVideoDestroy) {
        if (mVideoView != null) {
            mVideoView.releaseMediaPlayer();
            if (isVideoDestroy)
                mVideoView = null;
        }
        if (mDownTimer != null) {
            mDownTimer.cancel();
            mDownTimer = null;
            isFinish = true;
        }
    }

}

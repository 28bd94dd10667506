/*
 * Shows an audio help panel that switches between a tips layer, a player layer and a finished
 * layer, and streams one fixed remote MP3 through a MediaPlayer. Clicking the tips or replay view
 * calls start(), which prepares asynchronously; once prepared it schedules a one-second Timer that
 * posts message 0 to the Handler passed in through setHandler, and then begins playback. The
 * mediaStatus field drives the play button: clickStatus() toggles between play() and pause(), and
 * completion calls stop(). stop() and release() both free the player and timers, but only stop()
 * also resets the seek bar and time text.
 */
package com.pribenix.baseui.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.pribenix.baseui.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class TalkAudioView extends FrameLayout implements View.OnClickListener {

    /**
     * Receives message 0 from the timer task once per second while playing; setHandler must be
     * called before start(), because the task calls it without a null check.
     */
    private Handler mHandler;
    private Context mContext;
    //播放音频SeekBar
    private SeekBar mediaSeekBar;
    //播放内容
    private TextView mediaTips;
    //播放view
    private View mediaView;
    //结束view
    private View finishView;
    //播放按钮
    private Button mediaPlayBtn;
    //播放时间显示
    private TextView mediaTime;
    //关闭按钮
    private TextView mediaCloseBtn;
    //结束时点击重听
    private TextView finishReplayBtn;
    //结束时点击关闭
    private TextView finishCloseBtn;

    private MediaPlayer mediaPlayer;
    //定时器
    private Timer mTimer;
    private TimerTask mTimerTask;
    //播放状态
    private int mediaStatus = MEDIA_STATUS_ISNOTSTART;
    //播放进度
    private int mediaProcess;
    //音频总时长
    private int mediaDuration;

    //当前播放状态 未开始
    private static final int MEDIA_STATUS_ISNOTSTART = 0;
    //当前播放状态 播放
    private static final int MEDIA_STATUS_ISPLAY = 1;
    //当前播放状态 暂停
    private static final int MEDIA_STATUS_ISPAUSE = 2;
    //当前播放状态 结束
    private static final int MEDIA_STATUS_ISEND = 3;
    //当前播放状态 错误
    private static final int MEDIA_STATUS_ISERROR = 4;

    /**
     * SEEK_MAX is not read anywhere here; the seek bar's maximum is set to the track duration in
     * milliseconds instead.
     */
    private final int SEEK_MAX = 1000;


    public TalkAudioView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public TalkAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    private void init() {
        initView();
        initListener();
    }


    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_talk_audio, this);
        mediaTips = view.findViewById(R.id.talk_back_tips);
        mediaView = view.findViewById(R.id.talk_back_media);
        finishView = view.findViewById(R.id.talk_back_media_finish);
        mediaSeekBar = view.findViewById(R.id.talk_back_media_seek);
        mediaPlayBtn = view.findViewById(R.id.talk_back_media_play);
        mediaTime = view.findViewById(R.id.talk_back_media_time);
        mediaCloseBtn = view.findViewById(R.id.talk_back_media_close);
        finishReplayBtn = view.findViewById(R.id.talk_back_media_finish_replay);
        finishCloseBtn = view.findViewById(R.id.talk_back_media_finish_close);
        // Starts on the tips layer, with the player and finished layers hidden.
        switchLayer(1);
    }

    /**
     * Creates a new MediaPlayer on every call, so the tips and replay clicks each begin a fresh
     * stream. The listeners and the timer task are set up right after prepareAsync(); mTimerTask
     * exists before onPrepared can run on a later callback.
     */
    public void start() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource("http://audio.example/yddyywzaczys.mp3");
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        // The status is reset before play() sets it to playing, so a replay begins
                        // from a known state.
                        mediaStatus = MEDIA_STATUS_ISNOTSTART;
                        mediaDuration = mediaPlayer.getDuration();
                        // The seek bar's maximum is the duration in milliseconds, so
                        // getCurrentPosition() can be used directly as its progress.
                        mediaSeekBar.setMax(mediaDuration);
                        String maxTime = getTime(mediaDuration);
                        mediaTime.setText(maxTime);
                        mTimer = new Timer();
                        // Fires at once and then every 1000 ms, each time sending message 0 to
                        // mHandler.
                        mTimer.schedule(mTimerTask, 0, 1000);
                        play();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mediaStatus = MEDIA_STATUS_ISERROR;
                    mediaPlayBtn.setBackgroundResource(R.drawable.ic_talk_back_help_play);
                    mediaPlayBtn.setText("播放");
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // runs stop() and shows the finished layer.
                    return false;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaStatus = MEDIA_STATUS_ISEND;
                    // stop() releases the player and sets it to null, so a later play() from the
                    // ended state returns without doing anything.
                    stop();
                    switchLayer(3);
                }
            });

            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            };
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            mediaStatus = MEDIA_STATUS_ISERROR;
            switchLayer(1);
        }
    }

    /**
     * Meant to be driven by the handler's message 0. It shows "current/total" using getTime(), for
     * example 65000 ms of 200000 ms gives "00:01:05/00:03:20". It returns early once stop() or
     * release() has cleared the player.
     */
    public void updateMediaUI() {
        if (mediaPlayer == null) {
            return;
        }
        String maxTime = getTime(mediaDuration);
        String currentTime = getTime(mediaPlayer.getCurrentPosition());
        mediaTime.setText(String.format("%s/%s", currentTime, maxTime));
        mediaSeekBar.setProgress(mediaPlayer.getCurrentPosition());
    }

    /**
     * 1 is the tips layer, 2 the player and 3 the finished layer. Any other value leaves
     * visibility unchanged.
     */
    private void switchLayer(int type) {
        if (type == 1) {//内容
            mediaTips.setVisibility(VISIBLE);
            mediaView.setVisibility(GONE);
            finishView.setVisibility(GONE);
        } else if (type == 2) {//音频播放
            mediaTips.setVisibility(GONE);
            mediaView.setVisibility(VISIBLE);
            finishView.setVisibility(GONE);
        } else if (type == 3) {//播放结束
            mediaTips.setVisibility(GONE);
            mediaView.setVisibility(GONE);
            finishView.setVisibility(VISIBLE);
        }
    }


    private void initListener() {
        mediaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mediaTips.setOnClickListener(this);
        mediaPlayBtn.setOnClickListener(this);
        mediaCloseBtn.setOnClickListener(this);
        finishReplayBtn.setOnClickListener(this);
        finishCloseBtn.setOnClickListener(this);
    }


    private void play() {
        if (mediaPlayer == null) {
            return;
        }
        mediaStatus = MEDIA_STATUS_ISPLAY;
        mediaPlayBtn.setBackgroundResource(R.drawable.ic_talk_back_help_pause);
        mediaPlayBtn.setText("暂停");
        mediaPlayBtn.setVisibility(View.VISIBLE);
        mediaPlayer.start();
    }

    /**
     * Saves the paused position in mediaProcess and sets the button back to its play icon and
     * text.
     */
    private void pause() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.pause();
        mediaProcess = mediaPlayer.getCurrentPosition();
        mediaStatus = MEDIA_STATUS_ISPAUSE;
        mediaPlayBtn.setVisibility(VISIBLE);
        mediaPlayBtn.setText("播放");
        mediaPlayBtn.setBackgroundResource(R.drawable.ic_talk_back_help_play);
    }

    /**
     * Removes any queued message 0 before the player is cleared, then cancels both the task and
     * the Timer, so no more ticks arrive.
     */
    private void stop() {
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mediaSeekBar.setProgress(0);
        mediaTime.setText("00:00");
        mediaSeekBar.setProgress(0);
    }


    /**
     * The not-started, paused, ended and error states all call play(). Only the playing state
     * pauses.
     */
    private void clickStatus() {
        switch (mediaStatus) {
            case MEDIA_STATUS_ISNOTSTART:
                play();
                break;
            case MEDIA_STATUS_ISPAUSE:
                play();
                break;
            case MEDIA_STATUS_ISPLAY:
                pause();
                break;
            case MEDIA_STATUS_ISEND:
                play();
                break;
            case MEDIA_STATUS_ISERROR:
                play();
                break;
        }
    }

    /**
     * Converts milliseconds to zero-padded hh:mm:ss. Integer division drops the sub-second part,
     * so 999 becomes "00:00:00". For 3725000: 3725 s, hour 1 gives "01:", remainder 125 gives
     * minute 2, "02:", and second 5 gives "05", making "01:02:05".
     */
    private String getTime(int time) {
        time /= 1000;
        StringBuffer timeBuffer = new StringBuffer();

        long hour = time / 3600;
        timeBuffer.append((hour < 10 ? "0" + hour : "" + hour) + ":");
        time = time % 3600;

        long minute = time / 60;
        timeBuffer.append((minute < 10 ? "0" + minute : "" + minute) + ":");
        time = time % 60;

        long second = time;
        timeBuffer.append((second < 10 ? "0" + second : "" + second));
        return timeBuffer.toString();
    }

    @Override
    public void onClick(View v) {
        // Ignores the click when DoubleClickUtils.isFastClick() reports a rapid repeat.
        if (DoubleClickUtils.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.talk_back_tips || id == R.id.talk_back_media_finish_replay) {
            switchLayer(2);
            start();
        } else if (id == R.id.talk_back_media_play) {
            clickStatus();
        } else if (id == R.id.talk_back_media_close) {
            switchLayer(1);
            stop();
        } else if (id == R.id.talk_back_media_finish_close) {
            // Closing from the finished layer only switches layers. The player was already
            // released when playback completed.
            switchLayer(1);
        }
    }

    /**
     * Frees the player and timers like stop(), but leaves the seek bar, the time text and any
     * queued handler message untouched.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Pauses only while playing, so a not-started or ended panel keeps its state.
     */
    public void onPause() {
        if (mediaStatus == MEDIA_STATUS_ISPLAY) {
            pause();
        }
    }
}

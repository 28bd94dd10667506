package com.pribenix.player2.utils;

import android.os.CountDownTimer;

/**
 * A countdown that reports the time left at each interval and once at the end. The listener may
 * be set after start(): the first tick comes on a later turn of the main loop.
 */
public class DownTimer {

    private long totalTime;
    private long intervalTime = 1000;
    private TimeListener mListener;
    private CountDownTimer mTimer;

    public interface TimeListener {
        void onFinish();

        /** @param remaining milliseconds left */
        void onInterval(long remaining);
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setTimerLiener(TimeListener listener) {
        mListener = listener;
    }

    public void start() {
        cancel();
        mTimer = new CountDownTimer(totalTime, intervalTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mListener != null) {
                    mListener.onInterval(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        }.start();
    }

    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}

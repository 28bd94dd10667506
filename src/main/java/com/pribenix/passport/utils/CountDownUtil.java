package com.pribenix.passport.utils;

import android.os.CountDownTimer;

import com.pribenix.passport.mvp.listener.CountdownListener;

/**
 * One countdown for the "send SMS code" button, shared by every login screen so that leaving a
 * screen does not allow a new code before the wait is over. The screen on top registers itself
 * and receives the ticks.
 */
public class CountDownUtil {

    /**
     * Wait between two SMS codes, and the tick interval.
     */
    private static final long COUNT_DOWN_TIME = 60 * 1000;
    private static final long COUNT_DOWN_INTERVAL = 1000;

    private static CountDownUtil instance;

    /**
     * Callers start and cancel this timer directly. A caller that cancels it also sets
     * isSendCodeTimeFinish back to true.
     */
    public CountDownTimer countDownTimer;
    /**
     * True while no countdown runs, so a code may be sent.
     */
    public boolean isSendCodeTimeFinish = true;
    /**
     * Milliseconds left at the last tick.
     */
    public long millisUntilFinished;
    /**
     * Time of the last code sent, in epoch milliseconds.
     */
    public long lastCodeMsgTime;

    private CountdownListener listener;

    private CountDownUtil() {
        countDownTimer = new CountDownTimer(COUNT_DOWN_TIME, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millis) {
                isSendCodeTimeFinish = false;
                millisUntilFinished = millis;
                if (listener != null) {
                    listener.getTimeListener(millis);
                }
            }

            @Override
            public void onFinish() {
                isSendCodeTimeFinish = true;
                millisUntilFinished = 0;
                if (listener != null) {
                    listener.timeOnFinish("");
                }
            }
        };
    }

    /**
     * Created on first use; call it on the main thread, where the timer posts its ticks.
     */
    public static synchronized CountDownUtil instance() {
        if (instance == null) {
            instance = new CountDownUtil();
        }
        return instance;
    }

    /**
     * The listener replaces the previous one.
     */
    public void regist(CountdownListener listener) {
        this.listener = listener;
    }

    public void unRegist() {
        this.listener = null;
    }
}

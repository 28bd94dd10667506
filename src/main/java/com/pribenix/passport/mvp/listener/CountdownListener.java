package com.pribenix.passport.mvp.listener;

/**
 * Receives the ticks of the shared SMS-code countdown in CountDownUtil.
 */
public interface CountdownListener {

    /**
     * Called on every tick with the milliseconds left.
     */
    void getTimeListener(long millisUntilFinished);

    /**
     * Called once when the countdown has run out.
     */
    void timeOnFinish(String data);
}

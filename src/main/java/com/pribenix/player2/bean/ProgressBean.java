package com.pribenix.player2.bean;

/**
 * Answer to a progress upload; when the server refuses the progress (code 100004004) it tells the
 * progress it holds, in seconds.
 */
public class ProgressBean {
    private int theLastTimeProgress;

    public int getTheLastTimeProgress() {
        return theLastTimeProgress;
    }
}

package com.jess.arms.listener;

/**
 * Outcome of one location request.
 */
public interface GetUserGPSListener {

    void getScuess();

    void getFail();
}

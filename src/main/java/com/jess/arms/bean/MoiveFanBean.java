/*
 * Read-only: the class has only getters, so its fields are set outside these methods, and a field
 * never set reads as null or 0.
 */
package com.jess.arms.bean;

import java.io.Serializable;

/**
 * A film's fan (crowd-funding) state as the server sends it.
 */
public class MoiveFanBean implements Serializable {
    private String beginTime;
    private String endTime;
    private int progress;
    private long countdown;
    private int status;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getProgress() {
        return progress;
    }

    public long getCountdown() {
        return countdown;
    }

    public int getStatus() {
        return status;
    }
}

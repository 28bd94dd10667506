/*
 * Holds the same five crowd-funding fields as MoiveFanBean, one setter each and no getters; being
 * Serializable, it can be passed whole between components that accept serialized objects.
 */
package com.jess.arms.bean;

import java.io.Serializable;

/**
 * Crowd-funding progress shown for a film; built from MoiveFanBean by CrowdTranslateUtils.
 */
public class CrowdProgressBean implements Serializable {
    private String beginTime;
    private String endTime;
    private int progress;
    private long countdown;
    private int status;

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

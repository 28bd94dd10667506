/*
 * Holds an audio source path and a playback position for a room. Both are plain get/set properties
 * with no checks, so the position may be any int, and the path may be null.
 */
package com.jess.arms.bean;

import java.io.Serializable;

public class RoomContentBean implements Serializable {

    private String audioPath;         //音频地址

    private int    playAudioProgress;  //播放的进度 ,可通过player 到时间来获取,实时变化的.

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public int getPlayAudioProgress() {
        return playAudioProgress;
    }

    public void setPlayAudioProgress(int playAudioProgress) {
        this.playAudioProgress = playAudioProgress;
    }
}

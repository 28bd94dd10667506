package com.pribenix.share.third;

/**
 * EventBus message with the result of a WeChat share, posted by the WeChat callback screen.
 * code is WeChat's error code (0 success, -2 cancelled, other values failed).
 */
public class WXShareEvent {

    public int code;

    public WXShareEvent(int code) {
        this.code = code;
    }
}

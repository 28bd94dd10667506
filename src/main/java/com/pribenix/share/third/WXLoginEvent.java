package com.pribenix.share.third;

/**
 * EventBus message with the result of a WeChat sign-in, posted by the WeChat callback screen.
 * code is WeChat's error code (0 success, -2 cancelled, other values failed); openId carries
 * the authorisation code of a successful sign-in.
 */
public class WXLoginEvent {

    public int code;
    public String openId;

    public WXLoginEvent(int code, String openId) {
        this.code = code;
        this.openId = openId;
    }
}

package com.pribenix.share.third;

/**
 * EventBus message of the share module; code 130 = a share finished (whatever its result).
 */
public class ShareEvent {

    public int code;
    public String arg1;
    public String arg2;

    public ShareEvent(int code, String arg1, String arg2) {
        this.code = code;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}

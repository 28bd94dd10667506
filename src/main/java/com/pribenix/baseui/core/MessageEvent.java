package com.pribenix.baseui.core;

/**
 * App-wide EventBus message. code says what happened (104 login, 105 logout, 117 token error,
 * 113 go to the buy tab, 102/103 pay results, ...); arg1 and arg2 carry strings (arg2 is often
 * the sid of a web request or the hash code of a WebView); arg carries any object.
 */
public class MessageEvent {

    public int code;
    public Object arg;
    public String arg1;
    public String arg2;

    public MessageEvent(int code, String arg1, String arg2) {
        this.code = code;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public MessageEvent(int code, Object arg) {
        this.code = code;
        this.arg = arg;
    }

    public void setArg(Object arg) {
        this.arg = arg;
    }
}

package com.jess.arms.http;

/**
 * A response whose BaseDataBean code is not success: carries the server's code and msg.
 */
public class ServerException extends RuntimeException {

    private final int code;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

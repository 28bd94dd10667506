/*
 * Holds the status code and body text of one HTTP call, as built by OkHttpNetworkClient. isSuccess
 * treats only code 200 as success, so other 2xx codes such as 204 count as failures and
 * NetworkManager keeps the rows.
 */
package com.pribenix.analytics.net;

public class NetworkResponse {
    private static final int SUCCESS_CODE = 200;
    private int mCode;

    private String mMessage;

    /**
     * Create new instance
     * @param code response code
     * @param message response message
     */
    public NetworkResponse(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "NetworkResponse{" +
                "mCode=" + mCode +
                ", mMessage='" + mMessage + '\'' +
                '}';
    }

    public boolean isSuccess() {
        return mCode == SUCCESS_CODE;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}

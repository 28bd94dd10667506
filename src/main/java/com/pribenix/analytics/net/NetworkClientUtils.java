package com.pribenix.analytics.net;

/**
 * Helpers shared by the network clients.
 */
public class NetworkClientUtils {

    /**
     * Code used when no HTTP answer was received at all.
     */
    private static final int NO_RESPONSE_CODE = -1;

    /**
     * Returns the response, or a failed one when there is none, so callers never check for null.
     */
    public static NetworkResponse nonNullResponse(NetworkResponse response) {
        if (response == null) {
            return new NetworkResponse(NO_RESPONSE_CODE, "no response");
        }
        return response;
    }
}

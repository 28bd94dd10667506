package com.pribenix.analytics.net;

import okhttp3.Request;

/**
 * Sends the analytics uploads. Every call is synchronous and returns a response even on failure.
 */
public interface INetworkClient {

    NetworkResponse sendGet(String url);

    NetworkResponse sendPost(String url, String body);

    /**
     * Sends a request already built (and signed) by the caller.
     */
    NetworkResponse sendPost(Request request);
}

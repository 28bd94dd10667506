package com.pribenix.analytics.aliapi;

/**
 * The analytics client signs its requests as the app's API client does.
 */
public class RequestSecret extends com.jess.arms.aliapi.RequestSecret {
}

package com.pribenix.analytics.net;

import com.jess.arms.net.UrlHub;

/**
 * Upload addresses of the analytics data. They follow the app's URL mode: the host and the API
 * gateway stage come from UrlHub, so switching the mode moves the uploads too.
 */
public class NetworkModeUtils {

    private static final String POINT_PATH = "/statistics/point/upload";
    private static final String APM_PATH = "/statistics/apm/upload";

    public static String getPointURL() {
        return "https://" + UrlHub.instance().getHost() + POINT_PATH;
    }

    public static String getAPMURL() {
        return "https://" + UrlHub.instance().getHost() + APM_PATH;
    }

    /**
     * The API gateway stage header value of the current mode.
     */
    public static String getCaStage() {
        return UrlHub.instance().getCaStage();
    }
}

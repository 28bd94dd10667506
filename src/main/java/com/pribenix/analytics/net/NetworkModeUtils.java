package com.pribenix.analytics.net;

import android.text.TextUtils;

import com.jess.arms.net.UrlHub;

/**
 * Upload addresses of the analytics data. They follow the app's URL mode: the host and the API
 * gateway stage come from UrlHub, so switching the mode moves the uploads too.
 */
public class NetworkModeUtils {

    private static final String POINT_PATH = "/statistics/point/upload";
    private static final String APM_PATH = "/statistics/apm/upload";

    public static String getPointURL() {
        return buildUrl(POINT_PATH);
    }

    public static String getAPMURL() {
        return buildUrl(APM_PATH);
    }

    /**
     * The API gateway stage header value of the current mode; never null (OkHttp rejects null
     * header values).
     */
    public static String getCaStage() {
        String stage = UrlHub.instance().getCaStage();
        return stage == null ? "" : stage;
    }

    private static String buildUrl(String path) {
        String host = UrlHub.instance().getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        return "https://" + host + path;
    }
}

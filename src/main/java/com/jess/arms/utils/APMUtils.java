package com.jess.arms.utils;

import com.pribenix.analytics.APMDataUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Records API failures for APM. Every record is logged; when the server's config has the APM
 * switch on (ConfigUtil.isApmSwitchOpen) it is also handed to the analytics APM store, which
 * uploads it.
 */
public class APMUtils {
    private static final String TAG = "APMUtils";

    private static final String TYPE_RESPONSE = "apm.response";
    private static final String TYPE_ERROR = "apm.error";

    /**
     * An HTTP response with an unexpected status (not 200, 401 or 403).
     */
    public static void trackAPMResponseLog(String httpResult, Response response) {
        Map<String, String> map = new HashMap<>();
        if (response != null) {
            map.put("url", response.request().url().toString());
            map.put("method", response.request().method());
            map.put("code", String.valueOf(response.code()));
            map.put("message", response.message());
        }
        map.put("result", httpResult == null ? "" : httpResult);
        track(TYPE_RESPONSE, map);
    }

    /**
     * A request that failed before or while reading a response (network, timeout, parsing).
     */
    public static void trackAPMErrorLog(String httpErrorMsg) {
        Map<String, String> map = new HashMap<>();
        map.put("message", httpErrorMsg == null ? "" : httpErrorMsg);
        track(TYPE_ERROR, map);
    }

    /**
     * A business-level failure, e.g. trackAPMBizLog("apm.invalid", "tokenError:" + code).
     */
    public static void trackAPMBizLog(String type, String message) {
        Map<String, String> map = new HashMap<>();
        map.put("message", message == null ? "" : message);
        track(type, map);
    }

    private static void track(String type, Map<String, String> map) {
        map.put(APMDataUtils.TYPE_KEY, type);
        map.put(APMDataUtils.EVENT_KEY, APMDataUtils.EVENT_APM);
        map.put(APMDataUtils.STIME_KEY, String.valueOf(System.currentTimeMillis()));
        LogUtils.w(TAG, map.toString());
        if (ConfigUtil.isApmSwitchOpen()) {
            APMDataUtils.getInstance().insertAPMDataEntity(map);
        }
    }
}

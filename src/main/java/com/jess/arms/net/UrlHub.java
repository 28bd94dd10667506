package com.jess.arms.net;

import android.text.TextUtils;

import com.jess.arms.app.AppGlobal;
import com.jess.arms.utils.BaseSharePreferenceUtill;

/**
 * The API host and gateway stage of the current URL mode. The system property "motv.host"
 * ("host:port") points every request at another machine, e.g. the server stand-in of a local run.
 */
public class UrlHub {
    public static final String HOST_PROPERTY = "motv.host";
    private static UrlHub instance;

    private UrlHub() {
        if (AppGlobal.mApp != null) {
            String mode = BaseSharePreferenceUtill.getStringData(AppGlobal.mApp, "http_mode", "");
            if (!TextUtils.isEmpty(mode)) {
                UrlMode.defaultMode = mode;
            }
        }
    }

    public static synchronized UrlHub instance() {
        if (instance == null) {
            instance = new UrlHub();
        }
        return instance;
    }

    public String getHost() {
        String local = System.getProperty(HOST_PROPERTY);
        if (!TextUtils.isEmpty(local)) {
            return local;
        }
        switch (UrlMode.defaultMode) {
            case "beta":
                return "api-beta.app.example";
            case "dev":
                return "api-dev.app.example";
            case "test":
                return "api-test.app.example";
            case "pre":
                return "api-pre.app.example";
            default:
                return "api.app.example";
        }
    }

    /**
     * The API gateway stage sent as X-Ca-Stage.
     */
    public String getCaStage() {
        switch (UrlMode.defaultMode) {
            case "pre":
                return "PRE";
            case "official":
                return "RELEASE";
            default:
                return "TEST";
        }
    }
}

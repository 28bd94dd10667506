/*
 * Copies a fetched ConfigBean into app-wide settings, then serves them back through static
 * getters. Play report, activity tag, contact and link strings and the web cache flag are written
 * to shared preferences through BaseSharePreferenceUtill with AppGlobal.mApp, so they outlive the
 * process. The VR, APM, disabled-point and chat room values live only in static fields. Those
 * fields hold their defaults until initConfi runs.
 */
package com.jess.arms.utils;

import android.text.TextUtils;

import com.jess.arms.app.AppGlobal;
import com.jess.arms.bean.ConfigBean;

public class ConfigUtil {
    public final static String WEBVIEW_CACHE_KEY = "webview_cache_key";
    public final static String FEEDBACK_URL = "feedbackUrl";
    public final static String USER_AGRESSMENT_URL = "userAgreementUrl";
    public final static String PRIVACY_AGRESSMENT_URL = "privacyAgreementUrl";
    public final static String SERVICE_PHONE = "getServicePhone";
    private static final String PLAY_REPORT_SP_KEY = "playReport";
    private static final String PLAY_COUPON = "specialCoupon";
    private static int vrSwitch = 0;
    private static int disabledPointSwitch = 0;
    private static int apmSwitch = 0;
    /**
     * Stays 20 unless a config with a positive size has been applied.
     */
    private static int chatRoomSizeNum = 20;//默认值设置为20

    public static void initConfi(ConfigBean configBean) {

        // A null bean changes nothing, so values saved by an earlier run stay in preferences.
        if (configBean == null) {
            return;
        }
        setPlayReport(configBean.playReport);
        setActivityTag(configBean.activityTag);
        // Null or empty strings from the config are all passed on as null, so the stored value is
        // replaced rather than left from a previous config.
        if (!TextUtils.isEmpty(configBean.getServicePhone())) {
            setServicePhone(configBean.getServicePhone());
        } else {
            setServicePhone(null);
        }
        if (!TextUtils.isEmpty(configBean.getUserAgreementUrl())) {
            setUserAgressmentUrl(configBean.getUserAgreementUrl());
        } else {
            setUserAgressmentUrl(null);
        }
        if (!TextUtils.isEmpty(configBean.getPrivacyAgreementUrl())) {
            setPrivacyAgressmentUrl(configBean.getPrivacyAgreementUrl());
        } else {
            setPrivacyAgressmentUrl(null);
        }
        if (!TextUtils.isEmpty(configBean.getFeedbackUrl())) {
            setFeedbackUrl(configBean.getFeedbackUrl());
        } else {
            setFeedbackUrl(null);
        }

        setWebCache(configBean.getH5PreloadSwitch());
        // These three are overwritten on every call, even with 0, unlike chatRoomSizeNum below.
        vrSwitch = configBean.getVrButton();
        apmSwitch = configBean.getApmSwitch();
        disabledPointSwitch = configBean.getDisabledPointSwitch();
        // Only positive sizes replace the current value; 0 or a negative number keeps it, e.g. the
        // default 20.
        if (configBean.getChatRoomSizeNum() > 0) {
            chatRoomSizeNum = configBean.getChatRoomSizeNum();
        }
    }


    public static int getPlayReport() {
        // Returns 60 when initConfi has never saved a value.
        return BaseSharePreferenceUtill.getIntegerData(AppGlobal.mApp, PLAY_REPORT_SP_KEY, 60);
    }

    /**
     * Only initConfi calls this, so the value changes only when a new config is applied.
     */
    private static void setPlayReport(int playReport) {
        BaseSharePreferenceUtill.saveIntegerData(AppGlobal.mApp, PLAY_REPORT_SP_KEY, playReport);
    }

    private static void setActivityTag(String s) {
        BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp, PLAY_COUPON, s);
    }

    public static String getActivityTag() {
        // Returns "" when no tag has been saved.
        return BaseSharePreferenceUtill.getStringData(AppGlobal.mApp, PLAY_COUPON, "");
    }

    public static void setServicePhone(String servicePhone) {
        BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp, SERVICE_PHONE, servicePhone);
    }


    public static void setUserAgressmentUrl(String url) {
        BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp, USER_AGRESSMENT_URL, url);
    }

    public static void setPrivacyAgressmentUrl(String url) {
        BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp, PRIVACY_AGRESSMENT_URL, url);
    }

    public static void setFeedbackUrl(String url) {
        BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp, FEEDBACK_URL, url);
    }


    public static int getVrSwitch() {
        return vrSwitch;
    }

    public static int getDisabledPointSwitch() {
        return disabledPointSwitch;
    }

    /**
     * Only exactly 1 counts as open; 0, 2 or any other value reads as closed.
     */
    public static boolean isApmSwitchOpen() {
        return apmSwitch == 1;
    }


    public static int getChatRoomSizeNum() {
        return chatRoomSizeNum;
    }

    public static void setWebCache(int cache) {
        BaseSharePreferenceUtill.saveIntegerData(AppGlobal.mApp, WEBVIEW_CACHE_KEY, cache);
    }

    public static int getWebCache() {
        // Returns 0 when no value has been saved.
        return BaseSharePreferenceUtill.getIntegerData(AppGlobal.mApp, WEBVIEW_CACHE_KEY, 0);
    }
}

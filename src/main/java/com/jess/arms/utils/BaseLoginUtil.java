package com.jess.arms.utils;

import android.text.TextUtils;

import com.jess.arms.app.AppGlobal;

/**
 * Login state for code that cannot see baseui's LoginUtil: reads the same stored session
 * ("uid_new", "token_new").
 */
public class BaseLoginUtil {
    private static final String UID = "uid_new";
    private static final String TOKEN = "token_new";

    /**
     * Logged in when both the user id and the token are non-empty.
     */
    public static boolean haveUser() {
        return !TextUtils.isEmpty(getUserId())
                && !TextUtils.isEmpty(BaseSharePreferenceUtill.getStringData(AppGlobal.mApp, TOKEN, ""));
    }

    /**
     * The logged-in user's id, or "" when nobody is logged in.
     */
    public static String getUserId() {
        return BaseSharePreferenceUtill.getStringData(AppGlobal.mApp, UID, "");
    }
}

package com.jess.arms.utils;

import android.content.Context;

/**
 * String values kept in the app's preference file (the one BaseSharePreferenceUtill uses).
 */
public class DataHelper {

    public static void setStringSF(Context context, String key, String value) {
        BaseSharePreferenceUtill.saveStringData(context, key, value);
    }

    /**
     * The stored value, or null when key was never set.
     */
    public static String getStringSF(Context context, String key) {
        return BaseSharePreferenceUtill.getStringData(context, key, null);
    }
}

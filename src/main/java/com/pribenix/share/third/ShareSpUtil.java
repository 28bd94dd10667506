/*
 * Static helpers around one private SharedPreferences file named by CONFIG, storing and reading
 * string, boolean, int and long values by key. Every write opens a new editor and calls commit(),
 * which writes to disk synchronously and blocks the calling thread. Readers return the given
 * default when the key is absent.
 */
package com.pribenix.share.third;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareSpUtil {
    private final String LOG_TAG = "SharePreferenceUtill";
    /**
     * Name of the preferences file; changing it leaves values saved under the old name unreadable.
     */
    public static final String CONFIG = "emovie_dev";

    public static SharedPreferences getSharedPreferences(Context ctx) {
		return ctx.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
    }

	/**
	 * Removes only the given key, the same as removeKey; other keys stay.
	 */
	public static void clear(Context ctx, String strKey) {
		getSharedPreferences(ctx).edit().remove(strKey).commit();
	}

	public static void saveStringData(Context ctx, String strKey, String strData) {
		getSharedPreferences(ctx).edit().putString(strKey, strData).commit();
    }

	public static void saveBooleanData(Context ctx, String strKey,
                                       boolean bData) {
		getSharedPreferences(ctx).edit().putBoolean(strKey, bData).commit();
    }

	public static void saveIntegerData(Context ctx, String strKey, int nData) {
		getSharedPreferences(ctx).edit().putInt(strKey, nData).commit();
    }

    public static void saveLongData(Context ctx, String strKey, long nData) {
        getSharedPreferences(ctx).edit().putLong(strKey, nData).commit();
    }

    public static String getStringData(Context ctx, String strKey,
                                       String strDefValue) {
		// Like every getter here, throws ClassCastException if the key was stored with another
		// type.
		return getSharedPreferences(ctx).getString(strKey, strDefValue);
    }

	public static boolean getBooleanData(Context ctx, String strKey,
			boolean bDefValue) {
		return getSharedPreferences(ctx).getBoolean(strKey, bDefValue);
    }

	public static int getIntegerData(Context ctx, String strKey, int nDefValue) {
		return getSharedPreferences(ctx).getInt(strKey, nDefValue);
    }

    public static long getLongData(Context ctx, String strKey, long nDefValue) {
        return getSharedPreferences(ctx).getLong(strKey, nDefValue);
    }

    public static void removeKey(Context ctx, String strKey) {
       getSharedPreferences(ctx).edit().remove(strKey).commit();
    }
}

package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.jess.arms.app.AppGlobal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Every call reads and writes the single private preferences file named by CONFIG. A null context
 * (a caller used before its own init) falls back to the application.
 */
public class BaseSharePreferenceUtill {
    public static final String CONFIG = "emovie_dev";

    private static SharedPreferences getSharedPreferences(Context ctx) {
        Context context = ctx != null ? ctx : AppGlobal.mApp;
        return context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
    }

    public static void saveStringData(Context ctx, String strKey, String strData) {
        getSharedPreferences(ctx).edit().putString(strKey, strData).commit();
    }

    public static void saveBooleanData(Context ctx, String strKey, boolean bData) {
        getSharedPreferences(ctx).edit().putBoolean(strKey, bData).commit();
    }

    public static void saveIntegerData(Context ctx, String strKey, int nData) {
        getSharedPreferences(ctx).edit().putInt(strKey, nData).commit();
    }

    /**
     * The default is returned only when the key is absent.
     */
    public static String getStringData(Context ctx, String strKey, String strDefValue) {
        return getSharedPreferences(ctx).getString(strKey, strDefValue);
    }

    public static boolean getBooleanData(Context ctx, String strKey, boolean bDefValue) {
        return getSharedPreferences(ctx).getBoolean(strKey, bDefValue);
    }

    public static int getIntegerData(Context ctx, String strKey, int nDefValue) {
        return getSharedPreferences(ctx).getInt(strKey, nDefValue);
    }

    /**
     * Stores a Serializable object under key, Java-serialized and Base64-encoded.
     */
    public static void saveObjectToLocal(Context ctx, Object object, String key) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        try {
            out.writeObject(object);
            out.flush();
        } finally {
            out.close();
        }
        saveStringData(ctx, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
    }

    /**
     * The object stored by saveObjectToLocal, or null when nothing is stored under key.
     */
    public static Object getObjectFromLocal(Context ctx, String key) throws IOException, ClassNotFoundException {
        String data = getStringData(ctx, key, "");
        if (data == null || data.length() == 0) {
            return null;
        }
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }
}

/*
 * Counts how often each splash ad has been shown and, for daily-counted ads, resets that count
 * when the date changes. The counts form one JSON map from ad id to count, stored in preferences
 * under "SplashAdUtils". Each ad's last-seen date is a separate "yyyy-MM-dd" string stored with
 * the bare ad id as its key. saveCountById increments a count, getCountById reads it and applies
 * the daily reset, and clearAllCount empties the whole map.
 */
package cn.melvono.dy.motv.utils;

import android.text.TextUtils;

import cn.melvono.dy.motv.bean.SplashAdBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.MMLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SplashAdUtils {
    private static MMLog mmLog = new MMLog("SplashAdUtils");
    private static final String KEY_SP_SPLASH_AD = "SplashAdUtils";

    /**
     * 记录已经展示次数
     * @param splashAdBean
     */
    public static void saveCountById(SplashAdBean splashAdBean) {
        // Reads the map, adds one for this id (starting at 1 when the id is absent or its value is
        // null) and writes the whole map back. For example, stored {"7":2} becomes {"7":3}, and an
        // empty string parses to null and yields {"7":1}.
        if (splashAdBean == null) return;
        String json = BaseSharePreferenceUtill.getStringData(AppGlobal.mApp, KEY_SP_SPLASH_AD, "");
        Map<Integer, Integer> map = parseCounts(json);
        if (map == null) {
            map = new HashMap<>();
        }
        if (map.size() > 0 && map.containsKey(splashAdBean.id)) {
            Integer integer = map.get(splashAdBean.id);
            if (integer != null) {
                integer++;
                map.put(splashAdBean.id, integer);
            } else {
                map.put(splashAdBean.id, 1);
            }
        } else {
            map.put(splashAdBean.id, 1);
        }
        json = new Gson().toJson(map);
        mmLog.v("saveCountById json:" + json);
        BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp, KEY_SP_SPLASH_AD, json);
    }

    /**
     * 记录时间
     * @param adId
     */
    public static void saveDateById(int adId) {
        // Only the day matters here, so the equality check on strings in getCountById detects a
        // change of day.
        String nowStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().getTime());
        mmLog.v("saveDateById " + nowStr);
        BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp, adId + "", nowStr);
    }

    public static String getDateById(int adId) {
        // Gives an empty string when no date was stored for the id, which never equals today's
        // date.
        String date = BaseSharePreferenceUtill.getStringData(AppGlobal.mApp, adId + "", "");
        return date;
    }

    public static void clearAllCount() {
        // Stores an empty string, which getCountById returns 0 for and saveCountById starts over
        // from.
        BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp, KEY_SP_SPLASH_AD, "");
    }

    private static void clearCountById(int adId) {
        String json = BaseSharePreferenceUtill.getStringData(AppGlobal.mApp, KEY_SP_SPLASH_AD, "");
        Map<Integer, Integer> map = parseCounts(json);
        // Nothing is written when the map cannot be read or lacks the id.
        if (map == null || !map.containsKey(adId)) return;
        map.remove(adId);
        BaseSharePreferenceUtill.saveStringData(AppGlobal.mApp, KEY_SP_SPLASH_AD, new Gson().toJson(map));
    }

    /**
     * The stored counts, or null when the text is empty or does not parse.
     */
    private static Map<Integer, Integer> parseCounts(String json) {
        try {
            return new Gson().fromJson(json, new TypeToken<Map<Integer, Integer>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取指定开屏页已经展示次数
     * @param splashAdBean
     * @return
     */
    public static int getCountById(SplashAdBean splashAdBean) {
        if (splashAdBean == null) return 0;
        String nowStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().getTime());
        // showNumType 为 0 时按天计数，跨天清空
        if (splashAdBean.showNumType == 0 && !TextUtils.equals(nowStr, getDateById(splashAdBean.id))) {
            saveDateById(splashAdBean.id);
            // A daily-counted ad seen on a new day clears only its own count and stores today for
            // this id only.
            clearCountById(splashAdBean.id);
            // Returns 0 without reading the counts; the next saveCountById then starts this id at
            // 1.
            return 0;
        }

        String json = BaseSharePreferenceUtill.getStringData(AppGlobal.mApp, KEY_SP_SPLASH_AD, "");
        mmLog.v("getCountById json:" + json);
        // An empty string, as left by clearAllCount, returns 0 before any parsing.
        if (TextUtils.isEmpty(json)) return 0;
        Map<Integer, Integer> map = parseCounts(json);
        // Ads with any showNumType other than 0 are never reset here, so their count keeps growing
        // across days.
        if (map != null && map.containsKey(splashAdBean.id)) {
            Integer integer = map.get(splashAdBean.id);
            if (integer != null) {
                return integer;
            }
        }
        return 0;
    }
}

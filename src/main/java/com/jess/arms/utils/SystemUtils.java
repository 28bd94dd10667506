package com.jess.arms.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * BaseSystemUtils plus the app-level helpers: price products and sums, display size, process and
 * app name, the web resource cache directory, time formatting.
 */
public class SystemUtils extends BaseSystemUtils {
    private static final String DEFAULT_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * a × b exactly (decimal), e.g. "35.5" × "2" = "71.0". Empty counts as 0.
     */
    public static String multiplyDouble(String a, String b) {
        return decimal(a).multiply(decimal(b)).toPlainString();
    }

    /**
     * a + b exactly (decimal), e.g. "30" + "5" = "35". Empty counts as 0.
     */
    public static String addDouble(String a, String b) {
        return decimal(a).add(decimal(b)).toPlainString();
    }

    public static int getDisplayWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Name of the process this code runs in (the package name for the main process), or null.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    /**
     * The app's label.
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /**
     * Directory of the downloaded offline web resources; created when missing.
     */
    public static String getWebviewCacheFileDir(Context context) {
        File dir = new File(context.getFilesDir(), "webview_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * Formats a time in milliseconds with pattern ("yyyy-MM-dd HH:mm:ss" when pattern is empty).
     */
    public static String msToString(long millis, String pattern) {
        String format = pattern == null || pattern.length() == 0 ? DEFAULT_TIME_PATTERN : pattern;
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }
}

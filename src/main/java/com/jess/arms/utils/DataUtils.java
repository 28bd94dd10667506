package com.jess.arms.utils;

import java.util.Locale;

/**
 * Value formatting used by FileUtils.
 */
public class DataUtils {

    /**
     * True for null, "" and blank text.
     */
    public static boolean isNullString(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * A byte count in the largest fitting unit with two decimals, e.g. 1536 → "1.50KB".
     */
    public static String byte2FitSize(long byteNum) {
        if (byteNum < 1024) {
            return String.format(Locale.getDefault(), "%.2fB", (double) byteNum);
        } else if (byteNum < 1024L * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", (double) byteNum / 1024);
        } else if (byteNum < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", (double) byteNum / (1024 * 1024));
        } else {
            return String.format(Locale.getDefault(), "%.2fGB", (double) byteNum / (1024L * 1024 * 1024));
        }
    }
}

package com.pribenix.baseui.view.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers.
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * Formats a time in milliseconds with the given pattern, e.g. ("HH:mm") → "09:30".
     */
    public static String getStringByFormat(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * Whole hours in a number of seconds, e.g. "9000" → 2. Text that is not a number counts as 0.
     */
    public static int secondToHours(String seconds) {
        if (seconds == null) {
            return 0;
        }
        try {
            return (int) (Long.parseLong(seconds.trim()) / 3600);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

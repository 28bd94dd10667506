package com.jess.arms.utils;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colour strings from the server ("#RRGGBB", "#AARRGGBB", also without the '#').
 */
public class ColorUtil {

    /**
     * The colour, or transparent when the text is empty or not a colour.
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            LogUtils.e("ColorUtil", "bad color: " + color);
            return Color.TRANSPARENT;
        }
    }
}

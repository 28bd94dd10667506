/*
 * Holds one shared Typeface in a static field that starts as null.
 */
package com.pribenix.baseui.utils;

import android.graphics.Typeface;

public class FontUtil {
    public static Typeface scTopText;
}

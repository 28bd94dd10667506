package com.jess.arms.utils;

/**
 * String checks.
 */
public class StringUtill {

    /**
     * True for null, "" and blank text.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}

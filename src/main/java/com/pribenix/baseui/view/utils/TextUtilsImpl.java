/*
 * Treats null, zero length or the String "null" as empty.
 */
package com.pribenix.baseui.view.utils;

public class TextUtilsImpl {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0||"null".equals(str);
    }

}

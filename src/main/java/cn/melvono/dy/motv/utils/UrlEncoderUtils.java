package cn.melvono.dy.motv.utils;

import android.text.TextUtils;

/**
 * Tells whether a URL text is already percent-encoded.
 */
public class UrlEncoderUtils {

    /**
     * True when the text holds at least one percent escape ("%" and two hex digits), e.g.
     * "https%3A%2F%2Fh5.example%2Fa" is encoded and "https://h5.example/a" is not.
     */
    public static boolean isEncoded(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i + 2 < str.length(); i++) {
            if (str.charAt(i) == '%' && isHex(str.charAt(i + 1)) && isHex(str.charAt(i + 2))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isHex(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }
}

/*
 * Hashes a string's UTF-8 bytes with MD5 and writes each digest byte as two hex digits.
 */
package com.jess.arms.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex.
 */
public class MD5Util {

    /**
     * 32 lower-case hex digits of the UTF-8 bytes' MD5; "" for null.
     */
    public static String getMD5Str(String str) {
        if (str == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // The high nibble goes first, and the 0xF mask drops the sign bits that the shift
                // copies from a negative byte. For example, byte -1 (0xFF) gives 'f' then 'f'.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                hex.append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this case is treated as an unreachable state.
            throw new IllegalStateException(e);
        }
    }
}

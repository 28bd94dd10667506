package com.pribenix.baseplayer.bean.report;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One play-stream report. dbId is the local cache row it was read from (not sent).
 */
public class StreamReportBean {
    private String type;
    public transient Long dbId;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A new id for one play session: the MD5 (hex) of the user, the device and the current time,
     * so two sessions of the same user on the same device differ.
     */
    public static String geneSessionId(String userId, String deviceId) {
        String source = userId + "_" + deviceId + "_" + System.currentTimeMillis();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return source;
        }
    }
}

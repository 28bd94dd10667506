package com.jess.arms.net;

/**
 * The server environment requests go to: beta, dev, test, pre or official. The environment dialog
 * changes it and stores it under "http_mode"; UrlHub reads that back at start.
 */
public class UrlMode {
    public static String defaultMode = "official";
}

package com.jess.arms.bean;

import java.io.Serializable;

/**
 * data of GET /app/version.
 */
public class VersionBean implements Serializable {
    /**
     * 0 up to date, 1 optional update, 2 forced update.
     */
    public int updateType;
    /**
     * Newest version code; an update is offered when it is above the installed one.
     */
    public int latestVersion;
    public String downloadUrl;
    /**
     * Text of the update dialog.
     */
    public String tips;
}

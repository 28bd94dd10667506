package com.pribenix.baseplayer.bean.playbean;

/**
 * Version of the native player, read from the JSON the player reports.
 */
public class VersionBean {
    public String version;
}

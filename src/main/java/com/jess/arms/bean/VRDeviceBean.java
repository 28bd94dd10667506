package com.jess.arms.bean;

/**
 * A bound VR device. Every field is a String, numeric ones (updateTime, vrDeviceId) included.
 */
public class VRDeviceBean {
    public String banner;
    public String bannerV2;
    public String message;
    public String title;
    public String token;
    public String updateTime;
    public String vrDeviceId;//vr设备id
}

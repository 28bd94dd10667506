package cn.melvono.dy.motv.bean;

/**
 * Every field is a String, including numeric ones such as updateTime and vrDeviceId; parse before
 * any arithmetic or comparison.
 */
public class VRDeviceBean {


    /**
     * banner : http://resource.example/images/default/png/banner.png
     * bannerV2 : 0
     * message : 走进视客
     * title : 走进视客
     * token : 0
     * updateTime : 1613548966
     * vrDeviceId : 64
     */
    public String banner;
    public String bannerV2;
    public String message;
    public String title;
    public String token;
    public String updateTime;
    public String vrDeviceId;//vr设备id
}

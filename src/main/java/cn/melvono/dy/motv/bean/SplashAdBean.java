package cn.melvono.dy.motv.bean;

/**
 * The launch ad. mediaType 0 is an image, 1 a video; starPageTime is the count-down in seconds;
 * showNumType 0 counts shows per day.
 */
public class SplashAdBean {
    public int id;
    public long updatetime;
    public int showNumType;
    public int mediaType;
    public String starPageLink;
    public String starPageJump;
    public int starPageTime;
    public int isCanSkip;
    public int isPlaySound;
}

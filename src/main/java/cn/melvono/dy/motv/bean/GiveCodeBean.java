/*
 * Carries the share text, share image URL, share link and gift code returned when a ticket is
 * given away.
 */
package cn.melvono.dy.motv.bean;

public class GiveCodeBean {
    //分享内容
    public String shareContent;
    //分享图片
    public String imageUrl;
    //分享链接
    public String shareUrl;
    //赠票码
    public String giveCode;
}

/*
 * Name and avatar URL of a WeChat-authorised user, both plain strings.
 */
package cn.melvono.dy.motv.bean;

public class WechatAuthInfoUserinfoBean {

    /**
     * imageUrl : http://xxx.jpg
     */
    public String username;
    public String imageUrl;
}

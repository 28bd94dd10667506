/*
 * WeChat auth response: numeric status plus nested user name and avatar.
 */
package cn.melvono.dy.motv.bean;

public class WechatAuthInfoBean {


    /**
     * status : 200
     */
    public int status;
    public WechatAuthInfoUserinfoBean authInfo;
}

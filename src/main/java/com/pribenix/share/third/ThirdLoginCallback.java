package com.pribenix.share.third;

/**
 * Result of a third-party sign-in (WeChat, QQ, Weibo) started by ThirdUtil.login.
 */
public interface ThirdLoginCallback {

    /**
     * @param type          which platform (ThirdUtil's login types)
     * @param openId        QQ: the open id; WeChat: the authorisation code; Weibo: the token
     * @param nickName      QQ only, else null
     * @param headImagePath QQ only, else null
     * @param unionId       Weibo: the user id, else null
     */
    void success(int type, String openId, String nickName, String headImagePath, String unionId);

    void cancel();

    void error(String error);
}

/*
 * Converts a UserInfoBean into a UserInfo. Each string field is copied only when non-empty, so
 * empty sources leave the target's defaults in place.
 */
package com.pribenix.baseui.view.utils;

import android.text.TextUtils;

import com.pribenix.baseui.bean.UserInfo;
import com.pribenix.module_passport.bean.UserInfoBean;

public class ObjectTransf {
    public static UserInfo transfUser(UserInfoBean userInfoBean) {
        // A null input yields null rather than an empty UserInfo.
        UserInfo userInfo = null;
        if (userInfoBean != null) {
            userInfo = new UserInfo();
            if (!TextUtils.isEmpty(userInfoBean.getuToken())) {
                userInfo.setU_token(userInfoBean.getuToken());
            }
            if (!TextUtils.isEmpty(userInfoBean.getuId())) {
                userInfo.setU_id(userInfoBean.getuId());
            }
            if (!TextUtils.isEmpty(userInfoBean.getUserName())) {
                userInfo.setU_nickname(userInfoBean.getUserName());
            }
            if (!TextUtils.isEmpty(userInfoBean.getuDvcid())) {
                userInfo.setU_dvcid(userInfoBean.getuDvcid());
            }
            if (!TextUtils.isEmpty(userInfoBean.getUserMobile())) {
                userInfo.setU_mobile(userInfoBean.getUserMobile());
            }
            if (!TextUtils.isEmpty(userInfoBean.getUserImage())) {
                userInfo.setU_image(userInfoBean.getUserImage());
            }
            if (!TextUtils.isEmpty(userInfoBean.getuMbtpe())) {
                userInfo.setU_mbtpe(userInfoBean.getuMbtpe());
            }
            // The wallet value is copied unconditionally, unlike the string fields above.
            userInfo.setU_wallet(userInfoBean.getuWallet());
        }
        return userInfo;
    }

}

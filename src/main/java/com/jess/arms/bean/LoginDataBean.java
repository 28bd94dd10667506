/*
 * Carries the logged-in user's profile, tokens and identity records as parsed from JSON.
 * SerializedName maps JSON keys such as userId and accessToken onto the u-prefixed fields, so
 * those fields can be renamed without changing the JSON keys, but their annotations cannot.
 */
package com.jess.arms.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoginDataBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored serialized copies readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 223456789L;
    @SerializedName("userId")
    public String uId;
    @SerializedName("userName")
    public String uNickname;
    @SerializedName("userImage")
    public String uImage;
    @SerializedName("userMobile")
    public String uMobile;
    @SerializedName("accessToken")
    public String uToken;

    public String sid;
    public String uDvcid;

    public String userPosition;//用户标签名称
    public String refreshToken;//刷新token
    public String name;//姓名
    public String orgName;//部门
    public String orgCode;//组织编码
    public String expand;//扩展字段
    public int failNum;//输错密码次数
    public int passFailNum;//超过passFailNum 验证码输错
    public int isFirstLogin;//首次登陆：0-否；1-是

    /**
     * Static nested, so Gson can build instances without an enclosing LoginDataBean.
     */
    public static class IdentifyListBean {
        //身份类型
        public int idType;
        public String idNo;//证件号
        public String userName;//身份证姓名
    }

    public List<IdentifyListBean> identifyList;//外国人身份信息
}

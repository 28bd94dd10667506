package cn.melvono.dy.motv.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat pay order as the server signs it, handed unchanged to the WeChat pay request. rewardId
 * is set on reward orders.
 */
public class WXPayOrderInfoBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageInfo;
    private String noncestr;
    private long timestamp;
    private String sign;
    private int rewardId = -1;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageInfo() {
        return packageInfo;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public int getRewardId() {
        return rewardId;
    }
}

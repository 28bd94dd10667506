/*
 * Represents one page of coupons from other sources, holding an end-of-list flag and the coupon
 * entries.
 */
package cn.melvono.dy.motv.bean;

import java.util.List;

public class OhterCouponBean {

    /**
     * An int flag, not a boolean, so callers compare it against a number.
     */
    public int isEnd;

    public List<OtherDataBean> list;


    /**
     * All dates here are plain strings and status is an int; no parsing or validation happens in
     * the bean.
     */
    public static class OtherDataBean {
        public String id;
        public String prizeName;
        public String sourceName;
        public String code;
        public int    status;
        public String targetUrl;
        public String startTime;
        public String endTime;
        public String createTime;
    }
}

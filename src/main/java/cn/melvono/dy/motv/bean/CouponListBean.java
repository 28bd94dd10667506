package cn.melvono.dy.motv.bean;

import java.util.List;

/**
 * A page of coupons. item holds the usable ones, unitem the ones that do not apply (shown on
 * demand in the pay screen's picker); count is the number of usable coupons and payPrice the
 * price to pay with the checked coupon (yuan, as text). isEnd is 1 on the last page.
 */
public class CouponListBean {
    public List<CouponBean> item;
    public List<CouponBean> unitem;
    public int isEnd;
    public int count;
    public String payPrice;

    public List<CouponBean> getItem() {
        return item;
    }

    public List<CouponBean> getUnitem() {
        return unitem;
    }

    public int getCount() {
        return count;
    }

    public String getPayPrice() {
        return payPrice;
    }
}

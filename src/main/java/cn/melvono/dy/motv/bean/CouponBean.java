/*
 * Plain serializable data holder for one coupon: fields are filled by a JSON mapper or through the
 * setters and read back through the getters, with no logic tying one field to another. As a
 * MultiItemEntity it can sit in a multi-type list adapter, but getItemType always returns 0, so
 * every coupon gets the same row layout. Implementing Serializable lets a coupon be passed whole
 * through Java serialization, so every field type must stay serializable.
 */
package cn.melvono.dy.motv.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One coupon of the user's coupon list, of the pay screen's coupon picker and of the web bridge.
 * price is the face value in yuan as text; couponPrice is the same value in fen.
 */
public class CouponBean implements MultiItemEntity, Serializable {
    private String couponId;
    private String spuId;
    private String activityName;
    private String endTime;
    private String remarks;
    private String price;
    /**
     * Must agree with price: a price of "19.99" goes with a couponPrice of 1999, and any code that
     * does arithmetic should use this int rather than parse the text.
     */
    private int couponPrice;
    // 0-可用，其余为已使用/已过期
    private int couponStatus;
    private int couponType;
    private String couponTypeName;
    private int discountType;
    private String discountTypeName;
    // 0-普通券
    private int couponScene;
    // 下单时：1-勾选使用，0-未勾选
    private int checked;
    // 是否通兑券 1-通兑
    private int special;
    private String leftImg;
    private String rightImg;
    // 仅本地：优惠券弹窗中的选中状态
    private boolean isSelect;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Fen, not yuan: divide by 100 to display, for example 500 shows as 5.00.
     */
    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getDiscountTypeName() {
        return discountTypeName;
    }

    public void setDiscountTypeName(String discountTypeName) {
        this.discountTypeName = discountTypeName;
    }

    public int getCouponScene() {
        return couponScene;
    }

    public void setCouponScene(int couponScene) {
        this.couponScene = couponScene;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getSpecial() {
        return special;
    }

    public void setSpecial(int special) {
        this.special = special;
    }

    public String getLeftImg() {
        return leftImg;
    }

    public void setLeftImg(String leftImg) {
        this.leftImg = leftImg;
    }

    public String getRightImg() {
        return rightImg;
    }

    public void setRightImg(String rightImg) {
        this.rightImg = rightImg;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The setter is named setSelect while the field and getter use isSelect, so any code that
     * matches accessors to the field name sees the pair as mismatched.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * A constant 0 gives all coupons one view type; showing a second layout would need this to
     * return a distinct value per kind.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}

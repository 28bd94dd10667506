/*
 * Holds one coupon as a plain getter and setter bean, used as an entry in a multi-type list
 * adapter and able to pass between components through Java serialization. Data fields such as
 * couponStatus, discountType and checked sit beside isSelect, a boolean with its own isSelect and
 * setSelect accessors. The amount appears twice: couponPrice as an int and price as a String.
 */
package com.pribenix.mainticket.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * members changes it, and copies serialized before the change then fail to read back.
 */
public class CouponBean implements MultiItemEntity, Serializable {
    private String corner;
    /**
     * Held as an int, while price below is a String; neither is converted to the other anywhere in
     * this class.
     */
    private int couponPrice;
    /**
     * The getter is isSelect and the setter setSelect, so tools that map properties through
     * accessors see a property named select rather than isSelect.
     */
    private boolean isSelect;
    private String price;
    private int couponStatus;
    private String endTime;
    private int discountType;
    private String activityName;
    private String remarks;
    private String couponId;
    private int couponType;
    /**
     * 友情提示
     */
    private String couponTypeName;
    /**
     * 优惠说明
     */
    private String discountTypeName;
    // 是否有效 0-有效  1-无效。discountType为4时候的优惠券是0无效， discountType 为3时候的优惠券是1有效
    private int checked;
    // 是否通兑券 1-通兑
    private int special;

    /**
     * 暑假主题优惠券左边图片
     */
    private String leftImg;
    /**
     * 暑假主题优惠券中间图片
     */
    private String middleImg;
    /**
     * 暑假主题优惠券右边图片
     */
    private String rightImg;

    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCorner() {
        return corner;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getDiscountTypeName() {
        return discountTypeName;
    }

    public void setDiscountTypeName(String discountTypeName) {
        this.discountTypeName = discountTypeName;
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

    public String getMiddleImg() {
        return middleImg;
    }

    public void setMiddleImg(String middleImg) {
        this.middleImg = middleImg;
    }

    public String getRightImg() {
        return rightImg;
    }

    public void setRightImg(String rightImg) {
        this.rightImg = rightImg;
    }

    /**
     * Always 0, so every coupon reports the same item type and a multi-type adapter gives them all
     * one layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}

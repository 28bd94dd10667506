/*
 * Carries a payment order's info string, order number, subject and total amount, and implements
 * Parcelable so it can be passed through a Parcel, for example in an Intent or Bundle.
 */
package cn.melvono.dy.motv.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AliPayOrderInfoBean implements Parcelable {
    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates a typed
     * array of the given size.
     */
    public static final Parcelable.Creator<AliPayOrderInfoBean> CREATOR = new Parcelable.Creator<AliPayOrderInfoBean>() {
        @Override
        public AliPayOrderInfoBean createFromParcel(Parcel source) {
            return new AliPayOrderInfoBean(source);
        }

        @Override
        public AliPayOrderInfoBean[] newArray(int size) {
            return new AliPayOrderInfoBean[size];
        }
    };
    private String orderInfo;
    private String orderNo;
    private String subject;
    private String totalAmount;

    public String getOrderInfo() {
        return this.orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written positionally in this order: orderInfo, subject, totalAmount,
        // orderNo, which differs from the field declaration order. The Parcel constructor must
        // read them in the same order; swapping two reads would, for example, put the subject into
        // orderInfo.
        dest.writeString(this.orderInfo);
        dest.writeString(this.subject);
        dest.writeString(this.totalAmount);
        dest.writeString(this.orderNo);
    }

    public AliPayOrderInfoBean() {
    }

    protected AliPayOrderInfoBean(Parcel in) {
        this.orderInfo = in.readString();
        this.subject = in.readString();
        this.totalAmount = in.readString();
        this.orderNo = in.readString();
    }
}

/*
 * Carries the result of a payment check between Android components as a Parcelable. It holds
 * order, room, film and ticket data plus a nested share offer and an invite. writeToParcel
 * flattens the private fields first, then ShareBean and InviteBean, then the ticket list, and last
 * the public fields. The protected Parcel constructor reads them back in that same order, and
 * CREATOR calls that constructor. ShareBean and InviteBean follow the same write-then-read
 * pairing, so every field added anywhere must be written and read at the same position.
 */
package cn.melvono.dy.motv.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayVerifyBean implements Parcelable {
    /**
     * These public fields are written at the end of the parcel, after the tickets list, and must
     * stay last in both methods or every later read shifts.
     */
    public String roomId;
    public String roomType;
    public String roomBeginTime;
    public String crowdId;
    public String orderNo;
    public String couponName;
    public String amount;
    public String orderFee;
    public String ticketNo;
    public String filmName;

    /**
     * paymentSuccess and expTime are ints; the bean stores them without checking any range.
     */
    private int paymentSuccess;
    private int expTime;
    private String bigMain;
    private String color;
    private String spuName;
    private String createTime;
    private int orderNumber;
    //上下画面或者左右画面
    private String fileLanguage;
    //是否是纯享副影厅
    private String screenType;

    private String startTime;
    private String endTime;
    private String imgPath;
    private String filmId;
    private String skuId;
    private String spuId;
    private ShareBean share;
    private InviteBean invite;
    //购买后的票id
    private List<String> tickets;

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }



    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public InviteBean getInvite() {
        return invite;
    }

    public void setInvite(InviteBean invite) {
        this.invite = invite;
    }

    public int getPaymentSuccess() {
        return paymentSuccess;
    }

    public void setPaymentSuccess(int paymentSuccess) {
        this.paymentSuccess = paymentSuccess;
    }

    public int getExpTime() {
        return expTime;
    }

    public void setExpTime(int expTime) {
        this.expTime = expTime;
    }

    public String getBigMain() {
        return bigMain;
    }

    public void setBigMain(String bigMain) {
        this.bigMain = bigMain;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public String getFileLanguage() {
        return fileLanguage;
    }

    public void setFileLanguage(String fileLanguage) {
        this.fileLanguage = fileLanguage;
    }

    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * The setter for startTime sits between the endTime accessors, but the parcel order is set by
     * writeToParcel, not by accessor placement.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }



    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getFilmId() {
        return filmId;
    }

    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public List<String> getTickets() {
        return tickets;
    }

    public void setTickets(List<String> tickets) {
        this.tickets = tickets;
    }

    /**
     * Nested Parcelable for the share offer. It writes two ints then seven strings, and its Parcel
     * constructor reads them back in exactly that order.
     */
    public static class ShareBean implements Parcelable {
        public int isOpen;
        public int shareType;
        public String shareTitle;
        public String shareResourceUrl;
        public String shareContent;
        public String shareThumImgUrl;
        public String mainTitle;
        public String subTitle;
        public String shareButton;

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.isOpen);
            dest.writeInt(this.shareType);
            dest.writeString(this.shareTitle);
            dest.writeString(this.shareResourceUrl);
            dest.writeString(this.shareContent);
            dest.writeString(this.shareThumImgUrl);
            dest.writeString(this.mainTitle);
            dest.writeString(this.subTitle);
            dest.writeString(this.shareButton);
        }

        public ShareBean() {
        }

        /**
         * Any change to the field order here must be mirrored in writeToParcel above, or strings
         * land in the wrong fields.
         */
        protected ShareBean(Parcel in) {
            this.isOpen = in.readInt();
            this.shareType = in.readInt();
            this.shareTitle = in.readString();
            this.shareResourceUrl = in.readString();
            this.shareContent = in.readString();
            this.shareThumImgUrl = in.readString();
            this.mainTitle = in.readString();
            this.subTitle = in.readString();
            this.shareButton = in.readString();
        }

        /**
         * Android looks up this static CREATOR to rebuild ShareBean when the outer bean calls
         * readParcelable.
         */
        public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
            @Override
            public ShareBean createFromParcel(Parcel source) {
                return new ShareBean(source);
            }

            @Override
            public ShareBean[] newArray(int size) {
                return new ShareBean[size];
            }
        };
    }

    /**
     * Nested Parcelable for the invite: three strings written and read back in the order theme,
     * time, seat.
     */
    public static class InviteBean implements Parcelable {
        public String activityTheme;
        public String activityTime;
        public String activitySeat;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.activityTheme);
            dest.writeString(this.activityTime);
            dest.writeString(this.activitySeat);
        }

        public InviteBean() {
        }

        protected InviteBean(Parcel in) {
            this.activityTheme = in.readString();
            this.activityTime = in.readString();
            this.activitySeat = in.readString();
        }

        public static final Creator<InviteBean> CREATOR = new Creator<InviteBean>() {
            @Override
            public InviteBean createFromParcel(Parcel source) {
                return new InviteBean(source);
            }

            @Override
            public InviteBean[] newArray(int size) {
                return new InviteBean[size];
            }
        };
    }

    /**
     * Returns 0 because none of the fields, nested beans included, carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract the Parcel constructor depends on; the two lists must
     * change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.paymentSuccess);
        dest.writeInt(this.expTime);
        dest.writeString(this.bigMain);
        dest.writeString(this.color);
        dest.writeString(this.spuName);
        dest.writeString(this.createTime);
        dest.writeInt(this.orderNumber);
        dest.writeString(this.fileLanguage);
        dest.writeString(this.screenType);
        // endTime is written before startTime, and the constructor reads endTime first too, so the
        // pair stays aligned even though the getters list startTime later.
        dest.writeString(this.endTime);
        dest.writeString(this.startTime);
        dest.writeString(this.imgPath);
        dest.writeString(this.filmId);
        dest.writeString(this.skuId);
        dest.writeString(this.spuId);
        // writeParcelable records the nested object's class before its data, so a null share or
        // invite is also written and read back as null.
        dest.writeParcelable(this.share, flags);
        dest.writeParcelable(this.invite, flags);
        // writeStringList writes a length first, so a null tickets list comes back null from
        // createStringArrayList rather than empty.
        dest.writeStringList(this.tickets);
        dest.writeString(this.roomId);
        dest.writeString(this.roomType);
        dest.writeString(this.roomBeginTime);
        dest.writeString(this.crowdId);
        dest.writeString(this.orderNo);
        dest.writeString(this.couponName);
        dest.writeString(this.amount);
        dest.writeString(this.orderFee);
        dest.writeString(this.ticketNo);
        dest.writeString(this.filmName);
    }

    /**
     * The no-arg constructor leaves every field at its default, for callers that fill the bean by
     * hand or through JSON mapping.
     */
    public PayVerifyBean() {
    }

    /**
     * Reads the parcel in the exact order writeToParcel wrote it: ints and strings for the private
     * fields, then share, invite, tickets, then the public fields.
     */
    protected PayVerifyBean(Parcel in) {
        this.paymentSuccess = in.readInt();
        this.expTime = in.readInt();
        this.bigMain = in.readString();
        this.color = in.readString();
        this.spuName = in.readString();
        this.createTime = in.readString();
        this.orderNumber = in.readInt();
        this.fileLanguage = in.readString();
        this.screenType = in.readString();
        this.endTime = in.readString();
        this.startTime = in.readString();
        this.imgPath = in.readString();
        this.filmId = in.readString();
        this.skuId = in.readString();
        this.spuId = in.readString();
        // Each nested bean is read with its own class loader so Parcel can find that class's
        // CREATOR.
        this.share = in.readParcelable(ShareBean.class.getClassLoader());
        this.invite = in.readParcelable(InviteBean.class.getClassLoader());
        this.tickets = in.createStringArrayList();

        // The public fields are read last to match their place at the end of writeToParcel.
        this.roomId = in.readString();
        this.roomType = in.readString();
        this.roomBeginTime = in.readString();
        this.crowdId = in.readString();
        this.orderNo = in.readString();
        this.couponName = in.readString();
        this.amount = in.readString();
        this.orderFee = in.readString();
        this.ticketNo = in.readString();
        this.filmName = in.readString();
    }

    /**
     * The entry point Android uses to turn a parcel back into a PayVerifyBean; it delegates to the
     * protected constructor.
     */
    public static final Creator<PayVerifyBean> CREATOR = new Creator<PayVerifyBean>() {
        @Override
        public PayVerifyBean createFromParcel(Parcel source) {
            return new PayVerifyBean(source);
        }

        @Override
        public PayVerifyBean[] newArray(int size) {
            return new PayVerifyBean[size];
        }
    };
}

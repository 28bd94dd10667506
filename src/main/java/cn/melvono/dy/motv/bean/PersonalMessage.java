package cn.melvono.dy.motv.bean;

import java.io.Serializable;
import java.util.List;

/**
 * There is no serialVersionUID, so the JVM derives one from the class shape. Any field change
 * makes copies serialized earlier unreadable.
 */
public class PersonalMessage implements Serializable {

    //返回通讯录内容
    private List<AddressBookUnreadMsg> addressBookUnreadMsg;
    /**
     * The three counters default to 0, so an unset count reads the same as a real zero.
     * addressBookUnreadMsg has no default and is null until set.
     */
    private int unreadMsgCount;
    private int usableCouponCount;
    private int usableTicketCount;


    public List<AddressBookUnreadMsg> getAddressBookUnreadMsg() {
        return addressBookUnreadMsg;
    }

    public void setAddressBookUnreadMsg(List<AddressBookUnreadMsg> addressBookUnreadMsg) {
        this.addressBookUnreadMsg = addressBookUnreadMsg;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public int getUsableCouponCount() {
        return usableCouponCount;
    }

    public void setUsableCouponCount(int usableCouponCount) {
        this.usableCouponCount = usableCouponCount;
    }

    public int getUsableTicketCount() {
        return usableTicketCount;
    }

    public void setUsableTicketCount(int usableTicketCount) {
        this.usableTicketCount = usableTicketCount;
    }

    public static class AddressBookUnreadMsg {
        //消息类型 0:通讯录（互赠会员、影院互赠）
        private int msgType;
        private String sender;
        //返回消息内容
        private String msgContent;

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }
    }


}

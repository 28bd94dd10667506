/*
 * Holds one accepted-ticket record: giver name, id and image, accepting user, accept time, ticket
 * number and ticket content. Implements Serializable, so instances can go through Java
 * serialization, for example as Intent extras. Accessors only get and set, with no checks.
 */
package cn.melvono.dy.motv.bean;

import java.io.Serializable;

public class AcceptTicketRecordBean implements Serializable {
    private String acceptTime;
    private String acceptUser;
    private String giveUser;
    /**
     * The only int field, so it reads 0 when unset while the string fields read null.
     */
    private int giveUserId;
    private String giveUserImg;
    private String ticketContent;
    private String ticketNo;

    public int getGiveUserId() {
        return this.giveUserId;
    }

    public void setGiveUserId(int giveUserId) {
        this.giveUserId = giveUserId;
    }

    public String getAcceptTime() {
        return this.acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getAcceptUser() {
        return this.acceptUser;
    }

    public void setAcceptUser(String acceptUser) {
        this.acceptUser = acceptUser;
    }

    public String getGiveUser() {
        return this.giveUser;
    }

    public void setGiveUser(String giveUser) {
        this.giveUser = giveUser;
    }

    public String getGiveUserImg() {
        return this.giveUserImg;
    }

    public void setGiveUserImg(String giveUserImg) {
        this.giveUserImg = giveUserImg;
    }

    public String getTicketNo() {
        return this.ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getTicketContent() {
        return this.ticketContent;
    }

    public void setTicketContent(String ticketContent) {
        this.ticketContent = ticketContent;
    }
}

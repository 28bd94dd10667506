/*
 * Plain data holder for one accepted ticket: who gave it, the giver's image, who accepted it and
 * when, all kept as strings through get/set pairs with no validation.
 */
package cn.melvono.dy.motv.bean;

public class AcceptTicketBean {
    private String acceptTime;
    private String acceptUser;
    private String giveUser;
    private String giveUserImg;

    public String getGiveUserImg() {
        return this.giveUserImg;
    }

    public void setGiveUserImg(String giveUserImg) {
        this.giveUserImg = giveUserImg;
    }

    public String getGiveUser() {
        return this.giveUser;
    }

    public void setGiveUser(String giveUser) {
        this.giveUser = giveUser;
    }

    public String getAcceptUser() {
        return this.acceptUser;
    }

    public void setAcceptUser(String acceptUser) {
        this.acceptUser = acceptUser;
    }

    public String getAcceptTime() {
        return this.acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }
}

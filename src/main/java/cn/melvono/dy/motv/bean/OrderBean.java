/*
 * Read-only record of one order and its tickets, filled by deserialization because only the local
 * unfold flag has a setter. Every server value, including counts, amounts and createTime, is kept
 * as text, so callers must parse it before arithmetic or date formatting.
 */
package cn.melvono.dy.motv.bean;

import java.util.List;

/**
 * One order of the order history. status "1" is a paid order whose tickets (tickList) can be
 * unfolded; createTime is in ms; amount is the original price (yuan, as text).
 */
public class OrderBean {
    private String orderNumber;
    private String orderStatus;
    private String status;
    private String orderText;
    private String orderRefund;
    private String spuName;
    private String fileLanguage;
    private String screenType;
    private String buyNumber;
    private String payment;
    private String amount;
    private String validTime;
    private String createTime;
    private List<TickListBean> tickList;
    // 仅本地：票号列表是否展开
    private transient boolean unfold;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderText() {
        return orderText;
    }

    public String getOrderRefund() {
        return orderRefund;
    }

    public String getSpuName() {
        return spuName;
    }

    public String getFileLanguage() {
        return fileLanguage;
    }

    public String getScreenType() {
        return screenType;
    }

    public String getBuyNumber() {
        return buyNumber;
    }

    public String getPayment() {
        return payment;
    }

    public String getAmount() {
        return amount;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returned as stored, with no copy, so a caller changing this list changes the order; it stays
     * null when the reply has no ticket list.
     */
    public List<TickListBean> getTickList() {
        return tickList;
    }

    public boolean isUnfold() {
        return unfold;
    }

    /**
     * A JSON mapper such as Gson skips transient fields by default, so each freshly parsed order
     * starts folded with this false, and the flag lives only in memory.
     */
    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }

    /**
     * One ticket of the order, holding only its number as text.
     */
    public static class TickListBean {
        private String ticketNumber;

        public String getTicketNumber() {
            return ticketNumber;
        }
    }
}

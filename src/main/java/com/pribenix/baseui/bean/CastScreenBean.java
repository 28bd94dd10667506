/*
 * Holds a ticket number with a device id and name. Two beans are equal only when both are exactly
 * this class and their ticket numbers match, so hashed collections treat beans of one ticket as
 * one.
 */
package com.pribenix.baseui.bean;

public class CastScreenBean {
    public String ticketNum;
    public String deviceId;
    public String deviceName;
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj.getClass() != CastScreenBean.class) {
            return false;
        }
        CastScreenBean ticketBean = (CastScreenBean) obj;
        if (ticketNum != null && ticketNum.equals(ticketBean.ticketNum)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes on ticketNum alone, matching equals, which ignores deviceId and deviceName.
        return ticketNum == null ? 0 : ticketNum.hashCode();
    }
}

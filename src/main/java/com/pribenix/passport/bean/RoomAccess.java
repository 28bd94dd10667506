package com.pribenix.passport.bean;

/**
 * Answer of /activity/room/access. access 0 refuses entry and reason says why; type and status
 * pick the room screen.
 */
public class RoomAccess {
    private int access;
    private String reason;
    private int type;
    private int status;
    private String skuId;
    private int interactionType;
    private String scheduleId;

    public int getAccess() {
        return access;
    }

    public String getReason() {
        return reason;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public String getScheduleId() {
        return scheduleId;
    }
}

package com.pribenix.passport.bean;

/**
 * Small answer shared by several calls: fileUrl from /common/uploadImage, roomId from
 * /activity/room/createHallRoom.
 */
public class CommonBean {
    public String fileUrl;
    public String roomId;
}

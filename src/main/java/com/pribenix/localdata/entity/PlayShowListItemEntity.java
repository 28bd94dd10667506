/*
 * Maps one greenDAO table row for an entry in a user's screening list: the ticket or room it
 * points to and the room type. No index is declared, so the table itself does not stop two rows
 * for the same user and the same ticket or room.
 */
package com.pribenix.localdata.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One entry of a user's screening list; ticketType 0 is keyed by ticketNo, other types by roomId.
 */
@Entity
public class PlayShowListItemEntity {
    /**
     * Left null on a new entity so that greenDAO assigns the next key on insert.
     */
    @Id(autoincrement = true)
    public Long id;
    public long userId;
    public int roomType;
    public String ticketNo;
    public int ticketType;
    /**
     * Primitive int, so a row keyed by ticketNo still holds a value here, 0 unless it was set.
     */
    public int roomId;

    public PlayShowListItemEntity(Long id, long userId, int roomType, String ticketNo, int ticketType, int roomId) {
        this.id = id;
        this.userId = userId;
        this.roomType = roomType;
        this.ticketNo = ticketNo;
        this.ticketType = ticketType;
        this.roomId = roomId;
    }

    public PlayShowListItemEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getRoomType() {
        return this.roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getTicketNo() {
        return this.ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public int getTicketType() {
        return this.ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}

/*
 * Maps one greenDAO table row of local play progress, with at most one row per user and ticket
 * because of the unique index on userId and ticketNo. A second plain insert of the same pair is
 * refused by the database, so an existing row has to be updated in place or replaced.
 */
package com.pribenix.localdata.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * Local play progress of one ticket for one user (seconds), and the ticket number once the film
 * was played to the end without network.
 */
@Entity(indexes = {@Index(value = "userId, ticketNo", unique = true)})
public class CacheEntity {
    @Id(autoincrement = true)
    public Long id;
    // Primitive, so it cannot be null; a row built with the empty constructor has userId 0.
    public long userId;
    public String ticketNo;
    // Seconds reached, for example 754 means playback stopped at 12 min 34 s; defaults to 0.
    public int cachePlayProgress;
    // Null until such a play happens.
    public String noneNetPlayCompleteTicketNo;

    public CacheEntity(Long id, long userId, String ticketNo, int cachePlayProgress, String noneNetPlayCompleteTicketNo) {
        this.id = id;
        this.userId = userId;
        this.ticketNo = ticketNo;
        this.cachePlayProgress = cachePlayProgress;
        this.noneNetPlayCompleteTicketNo = noneNetPlayCompleteTicketNo;
    }

    public CacheEntity() {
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

    public String getTicketNo() {
        return this.ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public int getCachePlayProgress() {
        return this.cachePlayProgress;
    }

    public void setCachePlayProgress(int cachePlayProgress) {
        this.cachePlayProgress = cachePlayProgress;
    }

    public String getNoneNetPlayCompleteTicketNo() {
        return this.noneNetPlayCompleteTicketNo;
    }

    public void setNoneNetPlayCompleteTicketNo(String noneNetPlayCompleteTicketNo) {
        this.noneNetPlayCompleteTicketNo = noneNetPlayCompleteTicketNo;
    }
}

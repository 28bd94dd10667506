/*
 * Maps one greenDAO table row of the player SDK's film information; the whole record is one JSON
 * text, so adding a field to it needs no schema change.
 */
package com.pribenix.localdata.entity.kdm;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A stored film-info record of the player SDK, kept as JSON.
 */
@Entity
public class FilmInfosEntity {
    /**
     * Null until greenDAO inserts the row.
     */
    @Id(autoincrement = true)
    public Long id;
    public String json;

    public FilmInfosEntity(Long id, String json) {
        this.id = id;
        this.json = json;
    }

    public FilmInfosEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}

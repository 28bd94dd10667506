/*
 * Maps one greenDAO table row holding a long poster as one JSON text; rows are told apart only by
 * the autoincrement id, so the same poster can be stored twice.
 */
package com.pribenix.localdata.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A stored long poster, kept as JSON.
 */
@Entity
public class LongPosterEntry {
    @Id(autoincrement = true)
    public Long id;
    public String json;

    public LongPosterEntry(Long id, String json) {
        this.id = id;
        this.json = json;
    }

    public LongPosterEntry() {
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

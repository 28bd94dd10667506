/*
 * Maps one greenDAO table row that keeps a user record as a single JSON text; nothing besides the
 * key is indexed.
 */
package com.pribenix.localdata.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A stored user record, kept as JSON.
 */
@Entity
public class UserEntity {
    /**
     * Null on a new row; greenDAO fills it in on insert.
     */
    @Id(autoincrement = true)
    public Long id;
    public String json;

    public UserEntity(Long id, String json) {
        this.id = id;
        this.json = json;
    }

    public UserEntity() {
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

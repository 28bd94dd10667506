package com.pribenix.localdata.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One APM record waiting for upload; json is the record map as a JSON object.
 */
@Entity
public class APMDataEntity {
    @Id(autoincrement = true)
    public Long id;
    public String json;

    public APMDataEntity(Long id, String json) {
        this.id = id;
        this.json = json;
    }

    public APMDataEntity() {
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

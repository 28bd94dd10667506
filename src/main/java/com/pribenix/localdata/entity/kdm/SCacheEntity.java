package com.pribenix.localdata.entity.kdm;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A cached player stream record; type tells the kind (1: stream report waiting for upload), value
 * holds its JSON.
 */
@Entity
public class SCacheEntity {
    @Id(autoincrement = true)
    public Long id;
    public int type;
    public String value;

    public SCacheEntity(Long id, int type, String value) {
        this.id = id;
        this.type = type;
        this.value = value;
    }

    public SCacheEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

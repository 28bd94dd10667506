package com.pribenix.localdata.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A play report that could not be sent; one row per SKU, so a newer report replaces the older one.
 */
@Entity
public class PlayReportEntity {
    @Id
    public String skuId;
    public String json;

    public PlayReportEntity(String skuId, String json) {
        this.skuId = skuId;
        this.json = json;
    }

    public PlayReportEntity() {
    }

    public String getSkuId() {
        return this.skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}

/*
 * Holds one SKU record as public fields, with narrators kept as a list of nested NarratorBean
 * entries. Java serialization writes the whole object graph, so the narrator list and its elements
 * are written along with the bean.
 */
package com.pribenix.mainticket.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A SKU of a commentary video (the "model" extra of the commentary detail page).
 */
public class VideoListBean implements Serializable {
    public String sku_id;
    public String spu_name;
    public String spu_id;
    /**
     * sum_price is the only numeric field; j_price and z_price are kept as strings as they stand.
     */
    public double sum_price;
    public String button;
    public String online_end_time;
    public String clarity_desc;
    public String screen_desc;
    public String veriosn_desc;
    public String video_caption;
    public String recom_reason;
    public String narrator_desc;
    public String narrator_title;
    public String time_explain;
    public String time_explains;
    public String screen_type;
    public String broadcast_explain;
    public String film_id;
    public String file_language;
    public List<NarratorBean> narrator;
    public String j_price;
    public String z_price;
    public String release_start_time;
    public String end_time;
    public String is_activity;
    public String track_title;

    /**
     * Must stay Serializable because the outer bean serializes its narrator list; a
     * non-serializable element would make writing the bean throw NotSerializableException.
     */
    public static class NarratorBean implements Serializable {
        public String narrator_name;
        public String narrator_role;
    }
}

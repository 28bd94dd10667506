/*
 * Holds one film version's sale, price, timing and narrator details, with a NarratorBean for each
 * narrator. Prices come in mixed types: sum_price and base_price are doubles, while
 * standard_price, release_price, j_price, z_price and settlement_price are strings that must be
 * parsed before any arithmetic. The class implements Serializable, so whole instances can be
 * written through Java serialization.
 */
package cn.melvono.dy.motv.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 达芬奇嘉年华跳转获取电影详情电影列表信息
 */
public class VideoListBean implements Serializable {

    public String recom_crowd;
    public String sku_id;
    public String spu_name;
    public String spu_id;
    public String stock_num;
    public double sum_price;
    public String video_clarity;
    public String video_size;
    public String button;
    public String standard_price;
    public String release_price;
    public String sell_start_time;
    public String sell_end_time;
    public String online_end_time;
    public String max_num;
    public String clarity_desc;
    public String screen_desc;
    public String veriosn_desc;
    public String video_caption;
    public String recom_reason;
    public String narrator_name;
    public String narrator_desc;
    public String narrator_title;
    public String narrator_outline;
    public String time_explain;
    public String time_explains;
    public String narrator_head;
    public String screen_type;
    public String video_version;
    public String broadcast_explain;
    public String spu_duration;
    public String spu_author;
    public String film_id;
    public String narrator_role;
    public String default_narrator_role;
    public String file_language;
    public List<NarratorBean> narrator;
    public double base_price;
    public String j_price;
    public String z_price;
    public String release_start_time;
    /**
     * surplus_time is an int and reads as 0 when absent; the class does not state its unit.
     */
    public int surplus_time;
    public String end_time;
    public String is_activity;
    public String track_title;
    public String type_string;
    public String show_type;
    public String settlement_price;

    /**
     * NarratorBean must also be Serializable. The narrator list is a field of a Serializable
     * class, and serializing non-serializable elements throws NotSerializableException.
     */
    public static class NarratorBean implements Serializable  {
        /**
         * narrator_pic : _1588402723215.png
         * narrator_id : 15
         * narrator_role : 0
         */

        public String narrator_pic;
        public String narrator_name;
        public String narrator_id;
        public String narrator_role;
    }
}

/*
 * Flat, deprecated film-listing record: snake_case string fields, an int list type, and one or
 * many VideoInfoBean trailers, plus a debug toString. VideoInfoBean is a small nested record whose
 * only method, getMovieName, exposes its film_name.
 */
package cn.melvono.dy.motv.bean;

import java.util.List;

@Deprecated
public class TicketShowingBean extends VisibilityItem {
    public String desc;
    public String film_com_type;
    public String film_country;
    public String film_id;
    public String film_length;
    public int film_list_type;
    public String film_name_cn;
    public String film_sale_type;
    public String film_sku;
    public String film_special_name;
    public String film_special_title;
    public String film_spu;
    public String film_start_time;
    public String film_type;
    public String film_version_type;
    public String group_id;
    public String price;
    public String price_num;
    public String release_end_time;
    public VideoInfoBean video_info;
    public List<VideoInfoBean> video_info_list;

    @Override
    public String toString() {
        // Prints all 21 fields in a fixed order that differs from declaration order. String fields
        // are single-quoted except film_version_type, film_com_type and film_sale_type. Null
        // fields appear as null. video_info and video_info_list show Object's default text,
        // because VideoInfoBean has no toString.
        return "TicketShowingBean{" +
                "group_id='" + group_id + '\'' +
                ", film_special_name='" + film_special_name + '\'' +
                ", film_special_title='" + film_special_title + '\'' +
                ", film_list_type=" + film_list_type +
                ", film_version_type=" + film_version_type +
                ", film_com_type=" + film_com_type +
                ", film_id='" + film_id + '\'' +
                ", film_name_cn='" + film_name_cn + '\'' +
                ", film_length='" + film_length + '\'' +
                ", film_start_time='" + film_start_time + '\'' +
                ", price='" + price + '\'' +
                ", film_spu='" + film_spu + '\'' +
                ", film_sku='" + film_sku + '\'' +
                ", film_sale_type=" + film_sale_type +
                ", price_num='" + price_num + '\'' +
                ", film_country='" + film_country + '\'' +
                ", film_type='" + film_type + '\'' +
                ", desc='" + desc + '\'' +
                ", video_info=" + video_info +
                ", release_end_time='" + release_end_time + '\'' +
                ", video_info_list=" + video_info_list +
                '}';
    }

    /**
     * Unlike the outer class, this is not a VisibilityItem, so nested trailers carry no visibility
     * state.
     */
    public static class VideoInfoBean {

        public String film_com_type;
        public String film_id;
        public String film_name;
        public String film_spu;
        public String img_path;
        public String video_cover_img;
        public String video_title;
        public String video_url;

        /**
         * Returns film_name as stored, or null when absent; it does not fall back to the outer
         * film_name_cn.
         */
        public String getMovieName() {
            return film_name;
        }
    }
}

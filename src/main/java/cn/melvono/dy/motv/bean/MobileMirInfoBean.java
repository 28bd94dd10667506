/*
 * Holds eight string fields for a drawer activity entry: id, title, subtitle, content, link,
 * video, image and thumbnail. Each getter and setter uses a snake_case name such as
 * getDrawer_act_id but reads or writes the matching camelCase field. Code that maps by field name
 * sees camelCase; code that maps by accessor name sees the snake_case form.
 */
package cn.melvono.dy.motv.bean;

import java.io.Serializable;

public class MobileMirInfoBean implements Serializable {
    /**
     * Every field is a String, so Java serialization of this Serializable class needs no extra
     * handling.
     */
    private String drawerActId;
    private String drawerActTitle;
    private String drawerActSubtitle;
    private String drawerActContent;
    private String drawerActLink;
    private String drawerActVideo;
    private String drawerActImg;
    private String drawerActThumbnail;


    /**
     * The accessor name differs from the field it wraps: getDrawer_act_id returns drawerActId, and
     * the same holds for each pair below.
     */
    public String getDrawer_act_id() {
        return drawerActId;
    }

    /**
     * The parameter drawer_act_id is stored into drawerActId; the other setters follow the same
     * one-to-one mapping.
     */
    public void setDrawer_act_id(String drawer_act_id) {
        this.drawerActId = drawer_act_id;
    }

    public String getDrawer_act_title() {
        return drawerActTitle;
    }

    public void setDrawer_act_title(String drawer_act_title) {
        this.drawerActTitle = drawer_act_title;
    }

    public String getDrawer_act_subtitle() {
        return drawerActSubtitle;
    }

    public void setDrawer_act_subtitle(String drawer_act_subtitle) {
        this.drawerActSubtitle = drawer_act_subtitle;
    }

    public String getDrawer_act_content() {
        return drawerActContent;
    }

    public void setDrawer_act_content(String drawer_act_content) {
        this.drawerActContent = drawer_act_content;
    }

    public String getDrawer_act_link() {
        return drawerActLink;
    }

    public void setDrawer_act_link(String drawer_act_link) {
        this.drawerActLink = drawer_act_link;
    }

    public String getDrawer_act_video() {
        return drawerActVideo;
    }

    public void setDrawer_act_video(String drawer_act_video) {
        this.drawerActVideo = drawer_act_video;
    }

    public String getDrawer_act_img() {
        return drawerActImg;
    }

    public void setDrawer_act_img(String drawer_act_img) {
        this.drawerActImg = drawer_act_img;
    }

    public String getDrawer_act_thumbnail() {
        return drawerActThumbnail;
    }

    public void setDrawer_act_thumbnail(String drawer_act_thumbnail) {
        this.drawerActThumbnail = drawer_act_thumbnail;
    }
}

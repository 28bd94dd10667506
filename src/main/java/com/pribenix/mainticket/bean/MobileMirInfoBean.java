/*
 * Holds one drawer video entry as returned by getMoibleMirInfo, with the same snake_case accessor
 * names as MobileMirBean.ListBean. Compared with that list entry it adds drawerActContent and
 * lacks the top, app-link and label fields. It has no visibility-tracking parent, so Java
 * serialization writes all of its fields.
 */
package com.pribenix.mainticket.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is derived from the class shape and changes when fields
 * change.
 */
public class MobileMirInfoBean  implements Serializable {

    private String drawerActId;
    private String drawerActTitle;
    private String drawerActSubtitle;
    /**
     * Only this detail bean has it; list entries carry a subtitle but no content.
     */
    private String drawerActContent;
    private String drawerActLink;
    private String drawerActVideo;
    private String drawerActImg;
    private String drawerActThumbnail;

    public String getDrawer_act_id() {
        return drawerActId;
    }

    public void setDrawer_act_id(String drawerActId) {
        this.drawerActId = drawerActId;
    }

    public String getDrawer_act_title() {
        return drawerActTitle;
    }

    public void setDrawer_act_title(String drawerActTitle) {
        this.drawerActTitle = drawerActTitle;
    }

    public String getDrawer_act_subtitle() {
        return drawerActSubtitle;
    }

    public void setDrawer_act_subtitle(String drawerActSubtitle) {
        this.drawerActSubtitle = drawerActSubtitle;
    }

    public String getDrawer_act_content() {
        return drawerActContent;
    }

    public void setDrawer_act_content(String drawerActContent) {
        this.drawerActContent = drawerActContent;
    }

    public String getDrawer_act_link() {
        return drawerActLink;
    }

    public void setDrawer_act_link(String drawerActLink) {
        this.drawerActLink = drawerActLink;
    }

    public String getDrawer_act_video() {
        return drawerActVideo;
    }

    public void setDrawer_act_video(String drawerActVideo) {
        this.drawerActVideo = drawerActVideo;
    }

    public String getDrawer_act_img() {
        return drawerActImg;
    }

    public void setDrawer_act_img(String drawerActImg) {
        this.drawerActImg = drawerActImg;
    }

    public String getDrawer_act_thumbnail() {
        return drawerActThumbnail;
    }

    public void setDrawer_act_thumbnail(String drawerActThumbnail) {
        this.drawerActThumbnail = drawerActThumbnail;
    }
}

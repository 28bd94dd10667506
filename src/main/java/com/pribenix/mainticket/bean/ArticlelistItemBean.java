package com.pribenix.mainticket.bean;

/**
 * One drawer article entry with its title, subtitle, link, media and label. Every field, ids
 * included, is a String, so callers compare or parse them as text.
 */
public class ArticlelistItemBean {
    private String drawerActId;
    private String drawerActImg;
    private String drawerActLink;
    private String drawerActSubTitle;
    private String drawerActThumbnail;
    private String drawerActTitle;
    /**
     * Kept as text. Callers must compare it as a string rather than test it as a boolean.
     */
    private String drawerActTop;
    private String drawerActVideo;
    private String labelId;
    private String labelImg;
    private String labelName;

    public String getDrawerActId() {
        return this.drawerActId;
    }

    public void setDrawerActId(String drawerActId) {
        this.drawerActId = drawerActId;
    }

    public String getDrawerActTitle() {
        return this.drawerActTitle;
    }

    public void setDrawerActTitle(String drawerActTitle) {
        this.drawerActTitle = drawerActTitle;
    }

    public String getDrawerActSubTitle() {
        return this.drawerActSubTitle;
    }

    public void setDrawerActSubTitle(String drawerActSubTitle) {
        this.drawerActSubTitle = drawerActSubTitle;
    }

    public String getDrawerActLink() {
        return this.drawerActLink;
    }

    public void setDrawerActLink(String drawerActLink) {
        this.drawerActLink = drawerActLink;
    }

    public String getDrawerActVideo() {
        return this.drawerActVideo;
    }

    public void setDrawerActVideo(String drawerActVideo) {
        this.drawerActVideo = drawerActVideo;
    }

    public String getDrawerActImg() {
        return this.drawerActImg;
    }

    public void setDrawerActImg(String drawerActImg) {
        this.drawerActImg = drawerActImg;
    }

    public String getDrawerActThumbnail() {
        return this.drawerActThumbnail;
    }

    public void setDrawerActThumbnail(String drawerActThumbnail) {
        this.drawerActThumbnail = drawerActThumbnail;
    }

    public String getDrawerActTop() {
        return this.drawerActTop;
    }

    public void setDrawerActTop(String drawerActTop) {
        this.drawerActTop = drawerActTop;
    }

    /**
     * The label id is also a String, so numeric comparisons need a parse first.
     */
    public String getLabelId() {
        return this.labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return this.labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelImg() {
        return this.labelImg;
    }

    public void setLabelImg(String labelImg) {
        this.labelImg = labelImg;
    }
}

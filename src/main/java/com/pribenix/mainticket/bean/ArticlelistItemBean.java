package com.pribenix.mainticket.bean;

/**
 * One article of a drawer. drawerActTop "1" pins it above the others; labelId picks the label
 * drawn before the title. All values are text.
 */
public class ArticlelistItemBean {
    private String drawerActId;
    private String drawerActTitle;
    private String drawerActSubTitle;
    private String drawerActLink;
    private String drawerActTop;
    private String labelId;

    public String getDrawerActId() {
        return drawerActId;
    }

    public String getDrawerActTitle() {
        return drawerActTitle;
    }

    public String getDrawerActSubTitle() {
        return drawerActSubTitle;
    }

    public String getDrawerActLink() {
        return drawerActLink;
    }

    public String getDrawerActTop() {
        return drawerActTop;
    }

    public String getLabelId() {
        return labelId;
    }
}

/*
 * Carries the drawer video list returned by getMoibleMirList: header fields for the drawer (name,
 * type, top image), a total count and a list of ListBean entries. The accessors use snake_case
 * names such as getFilm_drawer_name while the fields are camelCase, so a mapper that works on
 * field names and one that works on accessors would see different keys. Each ListBean extends
 * NormalVisibilityItem, so list rows also measure how much of their view is on screen and forward
 * activate and deactivate events to a callback.
 */
package com.pribenix.mainticket.bean;

import java.io.Serializable;
import java.util.List;

public class MobileMirBean implements Serializable {
    private String filmDrawerName;
    private String filmDrawerType;
    private String filmDrawerTopImg;
    /**
     * total is stored as given and is never compared with the size of list, which stays null until
     * it is set.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getFilm_drawer_name() {
        return filmDrawerName;
    }

    public void setFilm_drawer_name(String filmDrawerName) {
        this.filmDrawerName = filmDrawerName;
    }


    public String getFilm_drawer_type() {
        return filmDrawerType;
    }

    public void setFilm_drawer_type(String filmDrawerType) {
        this.filmDrawerType = filmDrawerType;
    }

    public String getFilm_drawer_topimg() {
        return filmDrawerTopImg;
    }

    public void setFilm_drawer_topimg(String filmDrawerTopImg) {
        this.filmDrawerTopImg = filmDrawerTopImg;
    }


    /**
     * This class and the outer bean are Serializable, but NormalVisibilityItem is not. Its
     * callback and Rect are therefore not written, and on deserialization its no-argument
     * constructor runs, leaving the callback null until onBindViewHolder sets it again.
     */
    public static class ListBean extends NormalVisibilityItem implements Serializable {
        private String drawerActId;
        private String drawerActTitle;
        private String drawerActSubTitle;
        private String drawerActLink;
        /**
         * A separate link field beside drawerActLink; MobileMirInfoBean has only the plain link.
         */
        private String drawerActLinkApp;
        private String drawerActVideo;
        private String drawerActImg;
        private String drawerActThumbnail;
        private String drawerActTop;
        private String labelId;
        private String labelName;
        private String labelImg;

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
            return drawerActSubTitle;
        }

        public void setDrawer_act_subtitle(String drawerActSubTitle) {
            this.drawerActSubTitle = drawerActSubTitle;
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

        public String getDrawer_act_top() {
            return drawerActTop;
        }

        public void setDrawer_act_top(String drawerActTop) {
            this.drawerActTop = drawerActTop;
        }

        public String getLabel_id() {
            return labelId;
        }

        public void setLabel_id(String labelId) {
            this.labelId = labelId;
        }

        public String getLabel_name() {
            return labelName;
        }

        public void setLabel_name(String labelName) {
            this.labelName = labelName;
        }


        public String getLabel_img() {
            return labelImg;
        }

        public String getDrawer_act_link_app() {
            return drawerActLinkApp;
        }

        public void setDrawer_act_link_app(String drawerActLinkApp) {
            this.drawerActLinkApp = drawerActLinkApp;
        }

        public void setLabel_img(String labelImg) {
            this.labelImg = labelImg;
        }


    }
}

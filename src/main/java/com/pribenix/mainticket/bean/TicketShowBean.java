/*
 * Describes the data behind a ticket show screen: two int flags plus banner and ordering lists of
 * IndexBean items, with both types inheriting from VisibilityItem. IndexBean mixes ad, film and
 * drawer fields. Its own list field lets an item hold further IndexBean items, so the data can
 * form a tree of any depth.
 */
package com.pribenix.mainticket.bean;

import com.pribenix.mainticket.view.VisibilityItem;

import java.io.Serializable;
import java.util.List;

public class TicketShowBean extends VisibilityItem implements Serializable {

    private static final long serialVersionUID = -7457790980785672184L;
    public int isEnd;
    public int bannerOnOff;   // 1-开； 2-关
    public List<IndexBean> banners;
    public List<IndexBean> orderBy;

    public static class IndexBean extends VisibilityItem implements Serializable {

        public static final int EMPTY = -1;
        private static final long serialVersionUID = -1732905769067607696L;

        /**
         * These sit beside EMPTY in the same class; EMPTY is -1, so it cannot collide with 300 or
         * 301.
         */
        public static final int FILM_DRAWER_TYPE_IMAGE = 300;
        public static final int FILM_DRAWER_TYPE_TITLE = 301;

        public String skuId;

        public String spuId;
        public String ticketNo;
        public String filmName;
        public String filmId;
        public String giveCode;
        /**
         * 影剧码
         */
        public String filmSpu;
        public String adId;
        public String adName;
        public String adImage;
        public String adVideo;
        public String adJumpLink;
        public String adType;
        public String adTitle;
        public String adButtonText;
        /**
         * 1 显示 2隐藏//是否显示广告图片内容
         */
        public String adButtonShow;
        public String filmDrawerName;
        public String filmImgPath;
        public String filmIntroduction;
        /**
         * Not initialised, so it stays null unless filled; code walking the nested items has to
         * check for null at each level.
         */
        public List<IndexBean> list;


        // 影动漫Drawer的字段
        public int filmDrawerType;
        public String drawerId;
        /**
         * 1表示是否显示 更多
         */
        public int isShowMore;
        public int total;
        public String title;
        public String filmType;
    }
}

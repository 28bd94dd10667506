/*
 * Carries one page of a ticket or room list: paging counters, usable counts, a wallet flag and the
 * item list. Each ItemBean mixes server fields (ticket, sku, room, activity and viewer lists) with
 * local cache state kept only in memory. Its equals lets an item be matched against a stored
 * PlayShowListItemEntity by ticket number or by room id, and SkuInfoModel nests the film details
 * of an item.
 */
package com.pribenix.baseui.bean;

import com.pribenix.localdata.entity.PlayShowListItemEntity;

import java.util.List;

public class VideoHallListBean {
    /**
     * Null when absent from the data; no empty list is supplied here.
     */
    public List<ItemBean> list;
    public int lastPage;
    public int nowPage;
    public int nextPage;
    public int totalCount;
    public int totalPage;
    public int pageSize;
    /**
     * An int rather than a boolean, so a caller reading it must compare against a value instead of
     * testing it directly.
     */
    public int isEnd;
    public int listNum;
    public int usableNum;
    public boolean walletFlag;

    /**
     * One list row. Its cache fields start in a defined state at construction, and its equals
     * links it to the local entity type.
     */
    public static class ItemBean {

        public int type;
        public int source;
        public String ticketNo;
        public String subject;
        public int status;
        public int checkStatus;
        public String ticketUpdateTimeStr;
        public String path;
        public long myPlayProgress;
        public boolean cacheFlag;
        public int cachePercent;
        public SkuInfoModel skuInfo;
        public String friendNickName;
        public String friendImage;
        public String firstPlayProgress;
        public String roomUserName;
        public String roomUserAbstract;
        public String roomUserImg;
        public int roomId;
        public int ticketType;
        public int playProgressType;
        public String roomPlayProgressType;
        public int appointStatus;
        public int usableNum;
        public int availableNum;
        public String userName;
        public String activeButton; //活动按钮
        public String activeStartTime; //开始时间
        public long activeCountdown; //结束时间
        public int activeStatus; //状态;0：未开始，1：进行中，2：已结束
        public int activePlayStatus; //播放状态;0：未播放，1：播放中
        public String activePlayTime;  //播放时间
        public String myViewing; //最近观看
        public int total; //总页数
        /**
         * Raw List types: the element type is not checked, so reading an element needs a cast and
         * a wrong cast fails only at that point.
         */
        public List generalList;//普通用户
        public List starList; //星厅用户
        public List beInvitedList;//星厅受邀用户

        /**
         * Starts at CACHE_UNSTART (1) rather than the int default 0, because 0 matches none of the
         * cache states below.
         */
        public int cacheStatus = CACHE_UNSTART; //缓存状态,数据库不需要存
        public String cacheBtnDesc = ""; //缓存状态描述,数据库不需要存
        /**
         * Cache states run from 1 to 8 in order: unstarted, downloading, paused, complete, error,
         * not enough space, waiting and disabled.
         */
        public static final int CACHE_UNSTART = 1;
        public static final int CACHE_DOWNLOADING = 2;
        public static final int CACHE_PAUSE = 3;
        public static final int CACHE_COMPLETE = 4;
        public static final int CACHE_ERROR = 5;
        public static final int CACHE_SPACE_NOT_ENOUGH = 6;
        public static final int CACHE_WAITING = 7;
        public static final int CACHE_DISABLE = 8;

        public static class SkuInfoModel {

            /**
             * A boxed Long, so it can be null; unboxing it into a long while null throws
             * NullPointerException.
             */
            public Long skuId;
            public String filmId;
            public String filmName;
            public String spuId;
            public String resolution;
            public String filmUrlInfo;
            public String pageType;
            public String sourceImg;
            public int status;
            public int scheduleCode;
            public int isNarrator;
            public String filmVersion;
            public int filmLength;
            public int fieldType;
            public String playableTime;
            public long countdown;
            public long unplayableTimeStamp;
            public String unplayableTime;
            public String schedule;//场次
            public String filmPosterUrl;//电影海报
            public String narratorTitle;//解说

        }

        /**
         * Matches itself or a PlayShowListItemEntity and returns false for every other type, another
         * ItemBean included. The entity's ticketType picks the key. When it is 0, ticketNo strings
         * are compared. Otherwise roomId values are compared. This bean's own ticketType is not
         * consulted.
         */
        @Override
        public boolean equals(Object obj) {
            // Identity comes first, so an item always equals itself even when its ticketNo is
            // null.
            if (this == obj) {
                return true;
            } else if (obj == null) {
                return false;
            } else if (obj instanceof PlayShowListItemEntity) {
                // Only the entity's ticketType is read to choose the key.
                PlayShowListItemEntity entity = (PlayShowListItemEntity) obj;
                if (entity.ticketType == 0) {
                    // This bean's ticketNo must be non-null here, or the call throws
                    // NullPointerException. Example: entity ticketType 0 with ticketNo "A1"
                    // matches a bean whose ticketNo is "A1", whatever the two roomIds are.
                    if (this.ticketNo.equals(entity.ticketNo)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    // Any non-zero ticketType compares by room id. Example: entity ticketType 2
                    // with roomId 5 matches a bean with roomId 5 even when the two ticket numbers
                    // differ.
                    if (this.roomId == entity.roomId) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            return false;
        }
    }
}

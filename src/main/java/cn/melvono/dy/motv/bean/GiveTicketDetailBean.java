/*
 * Models a ticket's detail screen as items for a multi-type list adapter. The outer bean reports
 * type 3, watch records report 2, and gift records report 0. A gift record is also an expandable
 * parent, and its detail rows report type 1. The outer bean holds the SKU info, the ticket counts,
 * the cache flag and play progress, plus the two lists that supply the list rows. An adapter
 * switches on getItemType to choose a layout, so these four constants must stay distinct.
 */
package cn.melvono.dy.motv.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GiveTicketDetailBean implements MultiItemEntity {
    //父布局类型
    public static final int TYPE_LEVEL_0 = 0;
    //子布局类型
    public static final int TYPE_LEVEL_1 = 1;

    //播放/放映
    public static final int TYPE_PLAY = 2;
    //详情
    public static final int TYPE_DETAIL = 3;

    /**
     * The fields are private and reached through getters and setters, so JSON mapping and callers
     * both go through these names.
     */
    private String ticketNo;
    private int                      source;
    private SkuInfoBean              skuInfo;
    private int                      status;
    private List<WatchListBean>      watchList;
    /**
     * giveList supplies the expandable parent rows; watchList supplies the play rows.
     */
    private List<GiveListBean>       giveList;
    //是否已缓存
    private boolean cacheFlag;
    //赠票总数
    private int                      total;
    //可赠票数
    private int                      availableNum;
    //已赠票数
    private int                      giveNum;
    //已观影数
    private int                      watchNum;
    //当前播放进度
    private int                      playProgress;

    public boolean isCacheFlag() {
        return cacheFlag;
    }

    public void setCacheFlag(boolean cacheFlag) {
        this.cacheFlag = cacheFlag;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getAvailableNum() {
        return availableNum;
    }

    public void setAvailableNum(int availableNum) {
        this.availableNum = availableNum;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
    }

    public int getGiveNum() {
        return giveNum;
    }

    public void setGiveNum(int giveNum) {
        this.giveNum = giveNum;
    }

    public int getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public SkuInfoBean getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(SkuInfoBean skuInfo) {
        this.skuInfo = skuInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<WatchListBean> getWatchList() {
        return watchList;
    }

    public void setWatchList(List<WatchListBean> watchList) {
        this.watchList = watchList;
    }

    public List<GiveListBean> getGiveList() {
        return giveList;
    }

    public void setGiveList(List<GiveListBean> giveList) {
        this.giveList = giveList;
    }

    /**
     * The bean itself is a list row of type 3 (TYPE_DETAIL), so one list can hold it next to its
     * watch and gift rows.
     */
    @Override
    public int getItemType() {
        return TYPE_DETAIL;
    }

    /**
     * Holds the film and SKU information for the ticket; getIsNarrator returns the layout flag
     * described on its field.
     */
    public static class SkuInfoBean {
        //0-左右播放(默认),1-上下播放
        private int    isNarrator;
        /**
         * spuId is a String while skuId is an int, so the two ids are compared and passed in
         * different forms.
         */
        private String spuId;
        private int skuId;
        private String filmName;
        private String filmVersion;
        private String schedule;
        private int filmLength;
        private String filmPosterUrl;
        private String verticalPosterUrl;
        /**
         * playableTime and unplayableTime are plain strings; no parsing or range check happens
         * here.
         */
        private String playableTime;
        private String unplayableTime;

        public int getIsNarrator() {
            return isNarrator;
        }

        public void setIsNarrator(int isNarrator) {
            this.isNarrator = isNarrator;
        }

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getFilmName() {
            return filmName;
        }

        public void setFilmName(String filmName) {
            this.filmName = filmName;
        }

        public String getFilmVersion() {
            return filmVersion;
        }

        public void setFilmVersion(String filmVersion) {
            this.filmVersion = filmVersion;
        }

        public String getSchedule() {
            return schedule;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public int getFilmLength() {
            return filmLength;
        }

        public void setFilmLength(int filmLength) {
            this.filmLength = filmLength;
        }

        public String getFilmPosterUrl() {
            return filmPosterUrl;
        }

        public void setFilmPosterUrl(String filmPosterUrl) {
            this.filmPosterUrl = filmPosterUrl;
        }

        public String getVerticalPosterUrl() {
            return verticalPosterUrl;
        }

        public void setVerticalPosterUrl(String verticalPosterUrl) {
            this.verticalPosterUrl = verticalPosterUrl;
        }

        public String getPlayableTime() {
            return playableTime;
        }

        public void setPlayableTime(String playableTime) {
            this.playableTime = playableTime;
        }

        public String getUnplayableTime() {
            return unplayableTime;
        }

        public void setUnplayableTime(String unplayableTime) {
            this.unplayableTime = unplayableTime;
        }
    }

    /**
     * Each watch record is a list row of type 2 (TYPE_PLAY).
     */
    public static class WatchListBean implements MultiItemEntity {
        private String startTime;
        private int    status;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int getItemType() {
            return TYPE_PLAY;
        }
    }

    /**
     * A gift record is a top-level expandable row: getItemType and getLevel both return 0. The
     * details field is this class's own list and is kept separately from any child list the
     * expandable base class manages.
     */
    public static class GiveListBean extends AbstractExpandableItem<GiveListDetailBean> implements MultiItemEntity {
        //赠票时间
        private String giveTime;
        /**
         * total and accept are stored as given; no check here keeps accept at or below total.
         */
        private int             total;
        private int             accept;
        private String          statusContent;
        private String          giveCode;
        private int             skuId;
        private String          channel;
        private List<GiveListDetailBean> details;

        public String getGiveTime() {
            return giveTime;
        }

        public void setGiveTime(String giveTime) {
            this.giveTime = giveTime;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getAccept() {
            return accept;
        }

        public void setAccept(int accept) {
            this.accept = accept;
        }

        public String getStatusContent() {
            return statusContent;
        }

        public void setStatusContent(String statusContent) {
            this.statusContent = statusContent;
        }

        public String getGiveCode() {
            return giveCode;
        }

        public void setGiveCode(String giveCode) {
            this.giveCode = giveCode;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public List<GiveListDetailBean> getDetails() {
            return details;
        }

        public void setDetails(List<GiveListDetailBean> details) {
            this.details = details;
        }

        @Override
        public int getItemType() {
            return TYPE_LEVEL_0;
        }

        /**
         * Level 0 marks this as the outermost level of expansion; the detail rows under it are
         * typed as level 1.
         */
        @Override
        public int getLevel() {
            return TYPE_LEVEL_0;
        }
    }

    /**
     * One row per accepted gift, shown under its parent gift record as view type 1 (TYPE_LEVEL_1).
     */
    public static class GiveListDetailBean implements MultiItemEntity {
        private String acceptTime;
        private String acceptUser;
        private String profilePhoto;
        private String ticketNo;

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getAcceptUser() {
            return acceptUser;
        }

        public void setAcceptUser(String acceptUser) {
            this.acceptUser = acceptUser;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        @Override
        public int getItemType() {
            return TYPE_LEVEL_1;
        }
    }
}

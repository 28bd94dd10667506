/*
 * Models one paged response of play sessions: paging counters, then a list of ItemBean entries,
 * each with an optional SkuInfoModel for the film. ItemBean also carries local cache state
 * (cacheStatus, cachePercent, cacheBtnDesc) next to the server fields.
 */
package com.jess.arms.bean;

import java.util.List;

public class PlayShowListBean {

    public int nextPage;
    public int totalCount;
    public int nowPage;
    public int pageSize;
    public int totalPage;
    public int lastPage;
    public boolean walletFlag;

    public List<ItemBean> item;

    public static class ItemBean {
        public String subject;
        public int availableNum;
        public int status;
        public int total;
        public String activeStartTime;
        public int taskId;
        public String ticketNo;
        public String roomUserName;
        public int source;
        public String ticketUpdateTimeStr;
        public String roomUserImg;
        public String path;

        public SkuInfoModel skuInfo;
        public String activeButton;
        public String activePlayTime;
        public String myViewing;
        /**
         * These lists are raw, so Gson fills them with its default types (maps, strings, numbers)
         * because no element type is declared.
         */
        public List beInvitedList;
        public List starList;
        public List generalList;

        public String roomUserAbstract;

        /**
         * Starts at CACHE_UNSTART (1), not 0, which matches no state constant. The forward
         * reference compiles because the constant is a compile-time static final.
         */
        public int cacheStatus =  CACHE_UNSTART;//	缓存状态
        public String cacheBtnDesc = "";//	缓存按钮文本

        //1	未缓存 2	下载中 3	暂停 4	下载完成 5 下载失败 6不够存储空间
        public static final int CACHE_UNSTART = 1;
        public static final int CACHE_DOWNLOADING = 2;
        public static final int CACHE_PAUSE = 3;
        public static final int CACHE_COMPLETE = 4;
        public static final int CACHE_ERROR = 5;
        public static final int CACHE_SPACE_NOT_ENOUGH = 6;
        /**
         * CACHE_WAITING (7) and CACHE_DISABLE (8) extend the 1 to 6 list in the comment above, so
         * states run from 1 to 8.
         */
        public static final int CACHE_WAITING = 7;
        /**
         * 当前场次不支持缓存
         */
        public static final int CACHE_DISABLE = 8;

        public boolean cacheFlag;// 播放缓存开关    false为关闭,true为开启
        public int cachePercent;//	缓存进度百分比   50代表50%

        public int playProgress;//	播放进度  单位毫秒   1表示1毫秒

        public String firstPlayProgress;//部分节目 第一次播放的进度,也是服务端返回,第二次就不用传了,杀进程不退的情况.

        public static class SkuInfoModel {

            public long countdown;
            public String resolution;
            public String playableTime;
            public String filmUrlInfo;
            public String filmName;
            public String filmVersion;
            public String filmPosterUrl;

            /**
             * A boxed Long, so skuId can be null when absent, unlike the primitive long fields,
             * which default to 0.
             */
            public Long skuId;
            public int status;
            public int isNarrator;
            public String narratorTitle;//解说名称

            public int fieldType;
            public String unplayableTime;
            public String sourceImg;
            public String spuId;
            public long unplayableTimeStamp;
            public int filmLength;
            public String pageType;
            public String schedule;
            public int scheduleCode;

        }

    }


}

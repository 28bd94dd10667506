/*
 * Carries a ticket-page response as plain public fields with no logic of their own. The top level
 * holds the adOnOff flag, location strings and two IndexBean lists, orderBy and banners. IndexBean
 * is one catch-all type for every section and card. It nests itself through the filmList,
 * filmArticles, pluginsList and list collections and the single extData, filmDrawerTopImgInfo and
 * festivalImageInfo links, so one tree holds sections, their films and their extras. Both classes
 * extend VisibilityItem, so each instance, top-level or nested, keeps its own visibility state.
 */
package cn.melvono.dy.motv.bean;

import java.util.List;

/**
 * Extending VisibilityItem gives the whole response the scroll-visibility hooks. Callbacks fire
 * only after onBindViewHolder has stored an ItemCallback on that same instance.
 */
public class TicketShowBean extends VisibilityItem {
    public int adOnOff;//状态 1:首页、2:会员赠片-新用户、3:会员赠片-老用户
    public List<IndexBean> orderBy;
    public List<IndexBean> banners;
    public String provinceCity;
    public String adCode;

    /**
     * Each IndexBean is its own VisibilityItem, so its visibility latches and callback belong to
     * this data object rather than to a view.
     */
    public static class IndexBean extends VisibilityItem {
        /**
         * Section kind codes are sparse and not in declaration order (40 is declared after 51 and
         * 60), so match them by constant, not by numeric range. EMPTY is -1, below every positive
         * code.
         */
        public static final int EMPTY = -1;              //占位（空白）
        public static final int ARTICLE_TYPE = 1;
        public static final int VIDEO_TYPE = 2;
        public static final int TICKET_BUBBLE = 3;       //订票气泡类型（个性化视图，除外）
        public static final int HOT_TYPE = 20;           //热门资讯（个性化视图，除外）
        public static final int NOW_SHOWING = 51;        //正在热映
        public static final int NEW_SHOWING = 60;        //即将上映
        public static final int FLIM_FESTIVAL_LIST = 40;        //影展
        public static final int MORE_VIEW = 70;
        public static final int FLIM_FESTIVAL_IMG = 30;

        public int discountType;//兑换券类型：1.首页兑换券;2.商品详情兑换券;3.订单页兑换券
        public String url;
        public int couponType; //兑换券业务类型：1.淘票票；2.达芬奇嘉年华;3.星影视


        //正在热映 总接口error=0
        public int total;
        /**
         * total and filmHotVersion are ints, so an absent value reads as 0 and cannot be told
         * apart from a zero that was sent.
         */
        public int filmHotVersion;
        public String totalFilms;
        public List<IndexBean> filmList;

        //下面两个是 首页轮播图实体
        public String adImage;
        public String adJumpLink;
        public String labelId;//金色，绿色等等标签的ID
        public String activityLabel;
        public String activityLabelText;
        public String adName;
        public String adTitle;
        public String adType;
        public String adVideo;
        public List<IndexBean> filmArticles;
        public String filmButtonType;       //0-立即购买;1-马上投票;2-立即领取
        public String filmActLabel;
        public String filmActLabelName;
        public String filmActLink;
        public String filmActTitle;
        public String filmDesc;
        public String isShowMore;

        public List<IndexBean> pluginsList;
        public String couponId;
        public String filmDrawerBackgroundImage;
        public int filmDrawerType; //0-新上线电影/活动;1-新增
        public String filmGiveCode;

        public String filmSubTitleList;
        public String filmSubTitleRow;
        /**
         * height and width are plain ints that read as 0 when absent, so check them before
         * dividing one by the other.
         */
        public int height;
        public int width;

        public String jumpLink;
        public String jumpStatus;  //1:显示选座按钮,2:显示灰色不可购买按钮
        public String jumpText;

        public String drawerActTop;
        public String drawerActVideo;
        public String drawerActImg;
        public String drawerActTitle;
        public String drawerActSubTitle;
        public String drawerActLink;
        public String drawerId;
        public String drawerActThumbnail;
        public String drawerActId;
        /**
         * A single nested IndexBean that stays null when absent, like extData and
         * festivalImageInfo below, so null-check it before reading its fields.
         */
        public IndexBean filmDrawerTopImgInfo;
        public boolean film_more_type; //加载更多时候页面滚动类型
        public String filmTab;//展会分类


        // 以下为 影展
        public String festivalDescribe;
        public String festivalImage;
        public String festivalCover;  //报名页面地址
        public String festivalJumpLink;//跳转方式
        public String festivalJumpSet; //跳转设置
        public String festivalPluginsText;
        public String festivalPluginsImage;  //按钮图片
        public String festivalPluginsUrl;
        public String festivalButton;
        public String festivalFilmId;

        //电影推荐个性化数据
        public String festivalTitle;
        public String festivalId;
        public String filmSubsetName; //tag
        public String filmSpuId;
        public String filmName;
        public String filmImagePath;
        public String filmType;
        public String filmStartTime;
        public String filmRecommend;
        //调用报名电影详情信息
        public String festivalType;
        public String filmFestivalSubTitle;
        public String filmFestivalDesc;
        public String filmDrawerDesc;
        public String filmDrawerTopImg;
        public String filmDrawerName;
        public String filmCast;
        public String filmHotTitle;
        public String filmHotContent;
        public String filmHotVideo;
        public String filmHotType;
        public String filmHotCover;
        public String filmHotLink;
        public String filmHotId;
        public String filmHotSale;
        public String filmReleaseTime;


        /**
         * extData reuses the same catch-all type, so any IndexBean field may appear inside it.
         */
        public IndexBean extData;
        public String filmId;
        public String filmImgPath;
        public List<IndexBean> list;

        public IndexBean festivalImageInfo;

        /**
         * Both position flags start false and nothing in this class sets them, so whoever builds
         * the list has to mark the first and last items.
         */
        public boolean isFristPosition=false;
        public boolean isLastPosition=false;

    }
}

/*
 * Holds the detail data for one film or video: descriptive text, lists of related news,
 * performers, stills, slideshow and video items, ticket records, share data and purchasable SKUs.
 * VideoSonBean is the single item type shared by all those lists. Through IThumbViewInfo it also
 * feeds an image viewer, exposing imgPath as its URL and mBounds as its rectangle. Only that image
 * pair crosses a Parcel. TicketData and FilmSku are plain value holders with accessors.
 */
package com.pribenix.mainticket.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.pribenix.baseui.view.widget.zoomimage.enitity.IThumbViewInfo;
import com.pribenix.share.bean.ShareInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared here, so the JVM computes one from the class shape, and changing
 * any field makes earlier serialized copies unreadable.
 */
public class VideoDetailBean implements Serializable {
    public String desc;
    public String director;
    public String filmReleaseTime;
    public String filmId;
    public String filmCountry;
    public String filmHeadDesc;
    public String filmHeadImg;
    public String filmType;
    public String filmComType;                    //影片类型影片类型：1/正片2/预告
    public String spuId;
    public String skuId;
    public String filmVersionType;
    public String adOwnerName;
    public String writer;
    public String filmNameCn;
    public String filmReleaseStatus;                //电影的上映状态，1/即将上映 2/正在上映 3/已经下架
    public String introduction;
    public int filmTicketNum;
    public int scheduleId;
    public int roomAuth;

    public List<VideoSonBean> filmNews;                     //相关咨询列表
    public List<VideoSonBean> performers;                   //影片演员列表+导演
    /**
     * Unlike the other lists, this one starts as an empty list, so callers can add to it or
     * iterate it without a null check; the other lists stay null until set.
     */
    public List<VideoSonBean> new_photo_original = new ArrayList<>();           //影片剧照
    public List<VideoSonBean> newPhoto;
    public List<VideoSonBean> slideShow;                    //电影轮播图 点击跳转h5页面
    public List<VideoSonBean> video;                     //视频跳转地址
    public String jumpLink;                                 //视频内嵌h5页面地址 用4G流量
    public int isLiked;
    public int isThrowingScreen;

    public List<TicketData> ticketData;

    /**
     * All fields are private and reached only through the accessors below; playProgress is a long
     * while the other numbers are ints.
     */
    public static class TicketData implements Serializable {
        private int roomId;
        private long playProgress;
        private int showType;
        private String subTitle;
        private String ticketNo;
        private String title;

        public long getPlayProgress() {
            return playProgress;
        }

        public void setPlayProgress(long playProgress) {
            this.playProgress = playProgress;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * A Parcel round trip keeps only imgPath and mBounds. Every other field on the rebuilt item
     * comes back null or at its declared default, so type returns as 1 and myType as 3.
     */
    public static class VideoSonBean implements Serializable, IThumbViewInfo {
        // 讲导演 演员 剧组人员  video新闻  新闻咨询  影片剧照
        public static final int OneImgType = 1;
        public static final int ThreeImgType = 3;
        public static final int ZeroImgType = 0;

        public int filmNewsType;    //咨询类型：//type:1图片；2，视频；3，文字新闻}
        public String filmNewsDetailTitle;                               //视频新闻详情标题
        public String filmNewsImg;                               //新闻图片
        public String filmNewsCover;
        public String filmNewsTitle;
        public String videoUrl;

        public String slideShowImg;         //影片轮播图
        public String slideShowLink;         //影片轮播图
        public List<VideoSonBean> filmNewsPhotos;           // 电影视频内页的图以及其他图片

        public int imgType;
        public String imgPath;//除了文字新闻之外的新闻外全是这个字段
        public String myImg1;
        public String myImg2;
        public String myImg3;
        public String myImg4;
        public String myImg5;

        public Rect mBounds;//			可忽略
        /**
         * Returns the stored rectangle as is, so it is null until mBounds is assigned.
         */
        @Override
        public Rect getBounds() {
            return mBounds;
        }//可忽略

        public String videoImg;//	视频图片地址
        public String videoTitle;//	视频标题
        ///随着type的不同，需要展示的字段不同，请注意接收字段，type=1：运营位0  type=2：列表  type=3：对应的咨询列表

        public int type = 1; ///咨询类型：//type:1图片；2，视频 ; 3,电影咨询,4 演员 5,剧组另加一项分类6,电影剧照
        public int myType = 3; ///咨询类型：//type:1图片；2，视频； 3,电影咨询,4 演员 5,剧组
        public String blockType;                 //運營位類型，电影跳電影，韓劇跳韓劇列表頁，韓劇幣等系類跳韓劇下單頁
        public String filmNewsLink;                 //跳转地址
        public String filmNewsContent;

        public String castId;//直播時用 此id與劇的抽獎id關聯用與別的地方無關
        public String roleName;

        public String castName;//此为演员中的名字
        public String film_id;//影剧码id
        public String film_com_type;// 影剧类型 //影片类型：1/正片2/预告
        public String film_spu;

        /**
         * Empty constructor for filling fields one by one; the Parcel constructor below is the
         * only other way to build an item.
         */
        public VideoSonBean() {

        }

        /**
         * Reads imgPath and then mBounds, the same order writeToParcel writes. Rect's class loader
         * is passed so readParcelable can resolve the Rect class.
         */
        public VideoSonBean(Parcel in) {
            imgPath = in.readString();
            mBounds = in.readParcelable(Rect.class.getClassLoader());
        }


        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }


        /**
         * The viewer's image address comes from imgPath, not from filmNewsImg or videoImg.
         */
        @Override
        public String getUrl() {
            return imgPath;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imgPath);
            // Uses flags 0 instead of the flags passed in. A null mBounds is written as a null
            // marker and read back as null.
            dest.writeParcelable(mBounds, 0);
        }

        /**
         * 0 because neither written value holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this static field by name when rebuilding items from a Parcel.
         */
        public static final Parcelable.Creator<VideoSonBean> CREATOR = new Parcelable.Creator<VideoSonBean>() {
            @Override
            public VideoSonBean createFromParcel(Parcel in) {
                return new VideoSonBean(in);
            }

            @Override
            public VideoSonBean[] newArray(int size) {
                return new VideoSonBean[size];
            }
        };
    }


    /**
     * Most fields are package-private and have accessors, but roomId, scheduleId and isActivity
     * are public and have none. Here filmId is a long, while the outer class stores filmId as a
     * String, so copying between the two needs a conversion.
     */
    public static class FilmSku implements Serializable {
        String adOwnerName;
        String title;
        String filmName;
        String skuId;
        long filmId;
        String spuId;
        String skuType;
        String price;
        String discountPrice;
        int isBranded;
        int brandId;
        String brandImg;
        String subTitle;
        public int roomId;
        public String scheduleId;
        public int isActivity;

        /**
         * Starts false on each new object; it is read through isHasShow and changed through
         * setHasShow.
         */
        boolean hasShow = false;

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public long getFilmId() {
            return filmId;
        }

        public void setFilmId(long filmId) {
            this.filmId = filmId;
        }

        public String getFilmName() {
            return filmName;
        }

        public void setFilmName(String filmName) {
            this.filmName = filmName;
        }

        public String getSkuType() {
            return skuType;
        }

        public void setSkuType(String skuType) {
            this.skuType = skuType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getIsBranded() {
            return isBranded;
        }

        public void setIsBranded(int isBranded) {
            this.isBranded = isBranded;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBrandImg() {
            return brandImg;
        }

        public void setBrandImg(String brandImg) {
            this.brandImg = brandImg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getAdOwnerName() {
            return adOwnerName;
        }

        public void setAdOwnerName(String adOwnerName) {
            this.adOwnerName = adOwnerName;
        }

        public boolean isHasShow() {
            return hasShow;
        }

        public void setHasShow(boolean hasShow) {
            this.hasShow = hasShow;
        }


    }


    /**
     * Declared after the nested types, but these are fields of the outer object like those at the
     * top.
     */
    public String brandImg;
    public int isBranded;
    public ShareInfoBean shareData;
    public ShareInfoBean videoShareData;
    /**
     * Null until set; each entry is a FilmSku for this film.
     */
    public List<FilmSku> skuData;
}

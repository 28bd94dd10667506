/*
 * Groups a coupon with a page of films it can be used on. The nested classes implement
 * MultiItemEntity, so they can feed a multi-type list adapter, each returning a fixed item type.
 * All fields are public and mostly strings, prices included, so callers parse any numbers
 * themselves.
 */
package cn.melvono.dy.motv.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AvailableCouponBean {
    public CouponBean couponInfo;
    public PageBean pageBean;

    /**
     * Paging fields are ints; getItemType always returns 0.
     */
    public static class PageBean implements MultiItemEntity {
        public int isEnd;
        public List<FilmBean> item;
        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * getItemType always returns 1, the only nested class to use that type.
     */
    public static class FilmBean implements MultiItemEntity {
        public String fileLanguage;
        public String filmId;
        public String filmName;
        public String filmTitle;
        public String imgPath;
        public String labelId;
        public String labelPath;
        public String screenTag;
        public String spuDuration;
        public String spuId;
        /**
         * Both lists hold FilmSku entries; screenSku and sku are kept separately and can differ.
         */
        public List<FilmSku> screenSku;
        public List<FilmSku> sku;

        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * getItemType always returns 0, the same value as PageBean, so an adapter cannot tell those
     * two apart by item type alone.
     */
    public static class FilmSku implements MultiItemEntity {
        public String activityPrice;
        public String basePrice;
        public String button;
        public String fileLanguage;
        public String filmId;
        public String filmIntroduction;
        public String filmName;
        public String filmTitle;
        public String imgBgPath;
        public String imgPath;
        public String isActivity;
        public String isClarity;
        public String isSelect;
        public String jPrice;
        public String maxNum;
        public String onlineEndTime;
        public String onlineEndTimeVal;
        public String onlineStartTime;
        public String releaseEndTime;
        public String releaseStartTime;
        public String releaseStartTimeVal;
        public String roomId;
        public String roomName;
        public String screenType;
        public String screenTypeVal;
        public String servicePriceTitle;
        public String showType;
        public String skuId;
        public String stockNum;
        public String sumPrice;
        public String videoCaption;
        public String videoClarity;
        public String videoType;
        public String zPrice;
        /**
         * The only non-String field in FilmSku; it starts false on every new instance.
         */
        public boolean isChecked = false;

        @Override
        public int getItemType() {
            return 0;
        }
    }
}

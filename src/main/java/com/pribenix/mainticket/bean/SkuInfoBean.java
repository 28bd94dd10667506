package com.pribenix.mainticket.bean;

import java.util.List;

/**
 * Answer of /sku/getSkuH: the SKUs of a film (list) and the tree that the buy panel offers for
 * choosing one: version, then screen, then language, each leaf naming its skuId. show "1" marks
 * an entry that is offered.
 */
public class SkuInfoBean {
    public String imgBgPath;
    public List<VersionScreenBean> versionScreen;
    public List<ListBean> list;

    public static class VersionScreenBean {
        public String versionCode;
        public String versionName;
        public String show;
        public List<ScreenBean> screen;

        public static class ScreenBean {
            public String screenCode;
            public String screenName;
            public String skuId;
            public String show;
            public boolean isSupport;
            public List<FileLanguageBean> fileLanguage;

            public static class FileLanguageBean {
                public String skuId;
                public String fileLanguageCode;
                public String fileLanguageName;
            }
        }
    }

    /**
     * One SKU. Prices are yuan; maxNum and stockNum are decimal integer strings; endTime is the
     * seconds left before the SKU goes off sale.
     */
    public static class ListBean {
        public String skuId;
        public String spuId;
        public String filmId;
        public String filmName;
        /**
         * "2" is a commentary version, which has narrators.
         */
        public String videoType;
        public String typeString;
        public String screenType;
        public String screenTypeVal;
        public String fileLanguage;
        public String sumPrice;
        public double basePrice;
        public double servicePrice;
        public String spuDuration;
        public String videoCaption;
        public String videoClarity;
        public String narratorDesc;
        public String recomReason;
        public List<NarratorBean> narrator;
        /**
         * "1" shows the sale period (releaseStartTime to releaseEndTime).
         */
        public String button;
        public String releaseStartTime;
        public String releaseEndTime;
        public long endTime;
        public String timeExplain;
        public String maxNum;
        public String stockNum;
        public String imgTagImg;
        public String openTime;

        public static class NarratorBean {
            public String narratorName;
            public String narratorRole;
        }
    }
}

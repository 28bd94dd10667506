package cn.melvono.dy.motv.bean;

import java.util.List;

/**
 * A page of the user's playable tickets for the screening-hall tab. isEnd is 1 on the last page.
 */
public class DyPlayShowBean {
    public int isEnd;
    public List<PlayShowItem> list;

    public static class PlayShowItem {
        public String ticketNo;
        public String playProgressDesc;
        public SkuInfoBean skuInfo;
    }

    public static class SkuInfoBean {
        public String skuId;
        public String filmName;
        public String filmType;
        public String filmPosterUrl;
        public String unplayableTime;
    }
}

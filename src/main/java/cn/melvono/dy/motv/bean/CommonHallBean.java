/*
 * Flat public-field record for a hall and its film: names, images, ids, price as a string, buy
 * counts and limit. The film's release end appears twice, as a string and as a long timestamp.
 */
package cn.melvono.dy.motv.bean;

public class CommonHallBean {
    public String bugDesc;
    public int buyNum;
    public int buyNumAdjust;
    public int couponDiplay;
    public String filmId;
    public String filmImg;
    public String filmImgHor;
    public String filmName;
    public String filmReleaseEndTime;
    public long filmReleaseEndTimestamp;
    public String hallId;
    public String hallLogoUrl;
    public String hallName;
    public int limit;
    public String price;
    public String skuId;
    public String spuId;
}

package com.jess.arms.bean;

public class PlayReportBean {

    //type 1播放开始 2播放暂停 3播放恢复 4播放结束 6播放异常
    public int type;
    public String ticketNo;//订单编号

    public String codingStandard;

    public String resolution;

    public int playMode ;
    public int decodingMode;
    public int playProgress;//暂停或退出时播放的进度，单位为毫秒


    public String networkType;

    public String skuId;

}

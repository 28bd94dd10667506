/*
 * Shared constants with no behavior: integer bubble-type codes, schedule and room-type codes kept
 * as strings, and two string tags.
 */
package cn.melvono.dy.motv.utils;

/**
 * 与页面无关常量
 */
public class AppConstants {
    public static final int BUBBLE_TYPE_GIVING_TICKET = 1;  //赠票弹窗
    public static final int BUBBLE_TYPE_COUPON = 2;         //代金券弹窗
    public static final int BUBBLE_TYPE_Premiere = 3;        //参与点映
    public static final int BUBBLE_TYPE_KOL = 4;

    public static final String INDEX_PERMISSION_KEY = "index_permission_key";
    /**
     * Schedule and room codes are strings, so callers must compare them with equals rather than
     * ==.
     */
    public static final String SCHEDULE_CODE_PREMIERE = "6";  //点映字段
    public static final String SCHEDULE_CODE_SPECIAL_FIELD = "7";  //专场字段
    public static final String ROOM_TYPE_KOL = "1";
    public static final String ROOM_TYPE_MULTI_USER = "2";
    public static final String ROOM_TYPE_PREMIERE = "3";
    public static final String ROOM_TYPE_CROWD = "4"; // 群众点映房间类型
    public static final String WEB = "web";
    public static final String SMARTCINEMA = "smartcinema";
}

/*
 * Holds relative endpoint paths as constants. Each one starts with a slash, so it resolves from
 * the host root rather than from the base URL's own path.
 */
package com.pribenix.baseui.core;

public class DYUrls {

    //当前主流影片展示
    public static final String FILM_SHOWING = "/index/v3/getIndexInfo";
    //查询影票列表
    public static final String PLAY_HALL_TICKET_LIST = "/screenRoom/ticketList";
    //查询用户电影票
    public static final String GO_WATCH = "/ticket/getUserTicketsBySpuId";
}

/*
 * Represents one page of notifications, holding paging counters and the page's NotificationBean
 * list.
 */
package cn.melvono.dy.motv.bean;

import java.io.Serializable;
import java.util.List;

public class NotificationListBean implements Serializable {

    public int pageSize;
    public int size;
    public int pageNum;
    public int pages;
    /**
     * isEnd is an int flag; nothing in this class derives it from pageNum and pages.
     */
    public int isEnd;

    public List<NotificationBean> list;


}

package cn.melvono.dy.motv.bean;

import java.util.List;

/**
 * A page of the order history. isEnd is 1 on the last page.
 */
public class OrderListBean {
    public int isEnd;
    public List<OrderBean> list;
}

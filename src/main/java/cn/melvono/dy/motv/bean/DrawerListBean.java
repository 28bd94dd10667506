package cn.melvono.dy.motv.bean;

import java.util.List;

/**
 * One page of a film drawer list.
 */
public class DrawerListBean {
    public List<TicketShowBean.IndexBean> list;
}

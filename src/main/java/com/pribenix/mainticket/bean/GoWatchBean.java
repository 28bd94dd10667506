/*
 * Carries one ticket number; checkGoWatch returns a list of these.
 */
package com.pribenix.mainticket.bean;

import java.io.Serializable;

/**
 * 确认去观看的票ID对象
 */
public class GoWatchBean implements Serializable {
    private static final long serialVersionUID = -3117036024118598007L;

    public String ticketNo;
}

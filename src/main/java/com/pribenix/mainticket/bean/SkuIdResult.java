package com.pribenix.mainticket.bean;

/**
 * Answer of /ticket/accept: the SKU of the accepted ticket.
 */
public class SkuIdResult {
    public String skuId;
}

package com.pribenix.mainticket.bean;

/**
 * Answer of /ticket/room/checkTicket. No caller reads its payload.
 */
public class CheckTicketBean {
}

package com.obvano.jsbridge;

import java.util.Map;

/**
 * Extra data of a share event: the gift-ticket part ({"giftTicketData": {...}}).
 */
public class WarpMap {

    private Map giftTicketData;

    public Map getGiftTicketData() {
        return giftTicketData;
    }

    public void setGiftTicketData(Map giftTicketData) {
        this.giftTicketData = giftTicketData;
    }
}

package cn.melvono.dy.motv.bean;

import com.pribenix.share.bean.ShareInfoBean;

/**
 * Share request sent by a web page.
 */
public class ShareInfo {
    public ShareInfoBean shareData;

    public static class TicketParames {
    }
}

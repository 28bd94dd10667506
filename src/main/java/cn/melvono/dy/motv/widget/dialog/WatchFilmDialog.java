package cn.melvono.dy.motv.widget.dialog;

import android.content.Context;

/**
 * The "go and watch" dialog shown after a coupon was exchanged for a ticket: the ticket module's
 * dialog (its layout, buttons and WatchFilmListener), used by the app's coupon and web screens.
 */
public class WatchFilmDialog extends com.pribenix.mainticket.view.WatchFilmDialog {

    public WatchFilmDialog(Context context, int platformType, String markedWords, String ticketNo,
                           String skuId, String spuId, WatchFilmListener watchFilmListener) {
        super(context, platformType, markedWords, ticketNo, skuId, spuId, watchFilmListener);
    }
}

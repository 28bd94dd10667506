/*
 * Checks the order list opened from the ticket folder's top-bar button. Orders come ten per page
 * with the newest first. Each order folds away its tickets until unfolded, and a long press on a
 * ticket number copies it. Eleven unpaid orders for SKU 302 are placed first, then one paid order
 * of two tickets for SKU 300, so twelve orders span two pages.
 */
package cn.melvono.dy.motv.pay;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.ui.activity.OrderActivity;
import cn.melvono.dy.motv.mvp.ui.activity.TicketFolderActivity;
import cn.melvono.dy.motv.ticket.TicketTestBase;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

import stubserver.PayEndpoints;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J11 the user's orders, opened from the ticket folder.
 */
public class OrderTest extends TicketTestBase {

    @Test
    public void ordersPageUnfoldToTheirTicketsAndCopyANumber() {
        State.User user = logIn("13900000051");
        PayEndpoints.PayState orders = server.state.area(PayEndpoints.PayState.class);
        // Eleven orders are placed here, and the paid one below makes twelve, more than the first
        // page's ten.
        for (int i = 0; i < 11; i++) {
            orders.place(server.state, user, server.state.skus.get("302"), 1, null);
        }
        PayEndpoints.Order paid = orders.place(server.state, user, server.state.skus.get("300"), 2, null);
        // Only this last order is paid, which places it first in the list.
        orders.pay(server.state, paid, "2");

        TicketFolderActivity folder = open(TicketFolderActivity.class);
        tap(folder.findViewById(R.id.top_bar_right));
        Intent next = nextStarted(folder);
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        OrderActivity screen = open(next);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The first page holds ten orders. autoLoadMore fetches the rest, bringing the count to
        // twelve.
        waitUntil("the first page", () -> count(list) == 10);
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil("the second page", () -> count(list) == 12);
        // Row 11 is the oldest row and one of the unpaid orders.
        assertTrue(texts(row(list, 11)).contains("待支付"));

        List<String> newest = texts(row(list, 0));
        assertTrue(newest.toString(), newest.contains("已支付"));
        RecyclerView tickets = row(list, 0).findViewById(R.id.ticket_recycler_view);
        // An order's tickets are hidden until it is unfolded.
        assertEquals(View.GONE, tickets.getVisibility());
        tap(row(list, 0).findViewById(R.id.ll_unfold));
        // The row is looked up again on each check instead of being held, so a rebound row is
        // still found.
        waitUntil("the unfolded order", () -> row(list, 0).findViewById(R.id.ticket_recycler_view).getVisibility() == View.VISIBLE);
        RecyclerView shown = row(list, 0).findViewById(R.id.ticket_recycler_view);
        assertEquals(2, count(shown));
        // A long press on the second ticket's number copies that ticket's number.
        row(shown, 1).findViewById(R.id.tv_ticket_number).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(paid.tickets.get(1).ticketNo, clipboard.getText().toString());
    }
}

/*
 * Launches the second film detail screen directly with a film id and name, waits until the
 * server's detail has filled the title, then taps and checks the intent started. The main buy
 * button chooses by the user's tickets: a held ticket goes to the player, none goes to payment for
 * the film's spu and first sku. The last test reaches the per-sku rows inside the list's header
 * views and lays that row list out by hand so a row can be tapped.
 */
package cn.melvono.dy.motv.film;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pribenix.mainticket.R;
import com.pribenix.mainticket.mvp.ui.activity.VideoDetail2Activity;
import com.pribenix.mainticket.mvp.ui.adapter.VideoDetialTicketAdapter;
import com.pribenix.mainticket.view.pullzoom.PullZoomListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;

/**
 * Film detail v2: the server's detail, and its button that plays a ticket the user holds or buys one.
 */
public class VideoDetail2Test extends FilmTestBase {

    /**
     * Returns only once the title shows the name passed in, so later taps act on a screen that
     * already holds the server's detail.
     */
    private VideoDetail2Activity open(String filmId, String name) {
        Intent intent = new Intent(app, VideoDetail2Activity.class).putExtra("film_id", filmId).putExtra("film_name_cn", name);
        VideoDetail2Activity detail = launch(intent);
        TextView title = detail.findViewById(R.id.title);
        waitUntil("the film's detail", () -> name.equals(title.getText().toString()));
        return detail;
    }

    @Test
    public void playsTheTicketTheUserHolds() {
        State.User user = logIn("13900000031");
        // The ticket is for the first sku of spu 206, the spu behind film 106.
        State.Ticket ticket = server.state.issueTicket(server.state.films.get("206").skus.get(0), user);
        VideoDetail2Activity detail = open("106", "钢铁之心");
        tap(detail.findViewById(R.id.detail_buy));
        Intent play = started(detail);
        assertEquals("com.pribenix.player2.VideoDetailActivity", play.getComponent().getClassName());
        assertEquals(ticket.ticketNo, play.getStringExtra("ticketNum"));
        assertEquals("钢铁之心", play.getStringExtra("filmName"));
    }

    @Test
    public void buysWhenTheUserHasNoTicket() {
        logIn("13900000032");
        VideoDetail2Activity detail = open("107", "春日序曲");
        tap(detail.findViewById(R.id.detail_buy));
        Intent pay = started(detail);
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.PayActivity", pay.getComponent().getClassName());
        // Film 107 maps to spu 207, whose first sku is 314 and second is 315.
        assertEquals("207", pay.getStringExtra("spuId"));
        assertEquals("314", pay.getStringExtra("skuId"));
        // The screen asks the server for the user's tickets on this spu before choosing payment.
        assertEquals("207", last("/ticket/getUserTicketsBySpuId").param("spuId"));
    }

    @Test
    public void aTicketRowBuysItsOwnSku() {
        logIn("13900000033");
        VideoDetail2Activity detail = open("107", "春日序曲");
        ListView room = ((PullZoomListView) detail.findViewById(R.id.listview)).getRoomView();
        List<RecyclerView> lists = new ArrayList<>();
        // The sku list sits in the list's header views, so each header is built through the
        // adapter and searched for RecyclerViews.
        for (int i = 0; i < room.getHeaderViewsCount(); i++) {
            views(room.getAdapter().getView(i, null, room), RecyclerView.class, lists);
        }
        RecyclerView skus = lists.stream().filter(list -> list.getAdapter() instanceof VideoDetialTicketAdapter).findFirst().get();
        // Views built by getView here are not attached to a window, so the list is scrolled,
        // measured at 1080 wide and laid out by hand before a view holder for position 1 exists.
        skus.scrollToPosition(1);
        skus.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        skus.layout(0, 0, 1080, skus.getMeasuredHeight());
        // Position 1 is the second sku, 315, as the assertion below expects.
        tap(skus.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ticket_item));
        Intent pay = started(detail);
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.PayActivity", pay.getComponent().getClassName());
        assertEquals("207", pay.getStringExtra("spuId"));
        assertEquals("315", pay.getStringExtra("skuId"));
    }
}

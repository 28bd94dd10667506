package cn.melvono.dy.motv.film;

import android.content.Intent;
import android.widget.TextView;

import com.pribenix.mainticket.R;
import com.pribenix.mainticket.mvp.ui.activity.VideoDetail2Activity;

import org.junit.Test;

import stubserver.State;

import static org.junit.Assert.assertEquals;

/**
 * Film detail v2: the server's detail, and its button that plays a ticket the user holds or buys one.
 */
public class VideoDetail2Test extends FilmTestBase {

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
        assertEquals("207", pay.getStringExtra("spuId"));
        assertEquals("314", pay.getStringExtra("skuId"));
        assertEquals("207", last("/ticket/getUserTicketsBySpuId").param("spuId"));
    }
}

/*
 * Tests what follows when a friend accepts one of two tickets given under a single code. The setup
 * leaves the giver with a half-accepted give and the friend with one received ticket. The tests
 * then open the received-tickets list, the accept record and the giver's detail, and check that
 * the right names and ticket numbers appear. Login state switches between users through logIn. The
 * last test also checks that an EventBus event reloads the detail.
 */
package cn.melvono.dy.motv.ticket;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.ui.activity.AcceptTicketActivity;
import cn.melvono.dy.motv.mvp.ui.activity.AcceptTicketRecordActivity;
import cn.melvono.dy.motv.mvp.ui.activity.GiveTicketActivity;
import cn.melvono.dy.motv.mvp.ui.activity.GivenTicketDetailActivity;
import cn.melvono.dy.motv.mvp.ui.activity.TicketFolderDetailActivity;

import com.pribenix.baseui.core.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A friend accepts one of two tickets of a give code: J3 the received tickets of a sku, J4 the
 * accept record of a film, J6 the giver's detail of what was given.
 */
public class AcceptTicketTest extends TicketTestBase {
    private State.User giver;
    private State.User friend;
    private String ticketNo;

    /**
     * The giver holds two tickets of sku 300 and puts both into one code, and the friend accepts
     * it. accept returns the sku id. The friend then holds exactly one ticket, whose number the
     * record test looks for.
     */
    @Before
    public void friendAcceptsATicket() {
        giver = logIn("13900000021");
        server.state.issueTicket(server.state.skus.get("300"), giver);
        server.state.issueTicket(server.state.skus.get("300"), giver);
        // A code for two tickets with only one accepted is what later shows as "已领取1/2".
        String code = giveCode("300", 2);
        friend = logIn("13900000022");
        assertEquals("300", accept(code));
        ticketNo = server.state.ticketsOf(friend).get(0).ticketNo;
    }

    @Test
    public void receivedTicketsOfASkuFromTheGiveScreen() {
        // The top-bar right button of the give screen opens the tickets received for the sku.
        GiveTicketActivity give = open(new Intent(app, GiveTicketActivity.class).putExtra("skuId", "300"));
        waitUntil("the detail", () -> !received("/ticket/getFilmsPlanDetail").isEmpty());
        tap(give.findViewById(R.id.top_bar_right));
        Intent next = nextStarted(give);
        assertEquals(AcceptTicketActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView list = this.<AcceptTicketActivity>open(next).findViewById(R.id.recycler_view);
        // The friend received one ticket, so the list has one row, naming the giver.
        waitUntil("the received tickets", () -> count(list) == 1);
        assertTrue(texts(row(list, 0)).toString().contains(giver.nickname));
    }

    @Test
    public void aReceivedTicketGivenOnIsAcceptedByTheNextFriend() {
        // The friend, still logged in, gives the received ticket on, and a third user accepts it.
        // That user's received list then names the friend as the giver.
        String code = giveCode("300", 1);
        logIn("13900000023");
        assertEquals("300", accept(code));
        RecyclerView list = this.<AcceptTicketActivity>open(new Intent(app, AcceptTicketActivity.class).putExtra("skuId", "300"))
                .findViewById(R.id.recycler_view);
        waitUntil("the received ticket", () -> count(list) == 1);
        assertTrue(texts(row(list, 0)).toString().contains(friend.nickname));
    }

    @Test
    public void acceptRecordOfAFilmFromTheFolderDetail() {
        // The folder detail of spu 200. tv_accept on its first row opens the accept record of that
        // film.
        TicketFolderDetailActivity detail = open(new Intent(app, TicketFolderDetailActivity.class).putExtra("spuId", "200"));
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        waitUntil("the detail", () -> count(rows) > 0);
        tap(row(rows, 0).findViewById(R.id.tv_accept));
        Intent next = nextStarted(detail);
        assertEquals(AcceptTicketRecordActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView list = this.<AcceptTicketRecordActivity>open(next).findViewById(R.id.recycler_view);
        waitUntil("the accept record", () -> count(list) == 1);
        List<String> texts = texts(row(list, 0));
        // The row's texts are passed as the message, so a failure shows what the row held.
        assertTrue(texts.toString(), texts.toString().contains(giver.nickname) && texts.toString().contains(ticketNo));
    }

    @Test
    public void giverSeesWhoAcceptedAndReloadsAfterAGive() {
        // Logs back in as the giver, since the setup ended logged in as the friend.
        logIn(giver.phone);
        GivenTicketDetailActivity detail = open(new Intent(app, GivenTicketDetailActivity.class).putExtra("skuId", "300"));
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        waitUntil("the detail", () -> count(list) == 2);
        // The second row is the give. Tapping it expands the ticket accepted from it as a third
        // row, naming the friend.
        View giveRow = row(list, 1);
        assertTrue(texts(giveRow).toString(), texts(giveRow).contains("已领取1/2"));
        tap(giveRow);
        waitUntil("the accepted ticket", () -> count(list) == 3);
        assertTrue(texts(row(list, 2)).contains(friend.nickname));

        // Event code 107 makes the detail screen request the film plan detail a second time.
        EventBus.getDefault().post(new MessageEvent(107, null, null));
        waitUntil("the reload", () -> received("/ticket/getFilmsPlanDetail").size() == 2);
    }
}

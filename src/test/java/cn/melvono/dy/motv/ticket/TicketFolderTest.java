/*
 * Checks the ticket folder and a film's detail inside it against the server's state. The first
 * test gives the user one ticket of each film's first sku plus one more of sku "300". It then
 * expects a first page of 10 rows and 12 rows after loading more, and checks that tapping the last
 * row starts the detail with its spuId. The second test has the user give one of two tickets of
 * sku "302" to a friend, then logs back in as the giver and checks the detail's rows.
 */
package cn.melvono.dy.motv.ticket;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.ui.activity.TicketFolderActivity;
import cn.melvono.dy.motv.mvp.ui.activity.TicketFolderDetailActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J1 the ticket folder and J2 a film's tickets in it.
 */
public class TicketFolderTest extends TicketTestBase {

    @Test
    public void folderListsTheUsersFilmsPagesAndOpensADetail() {
        State.User user = logIn("13900000001");
        for (State.Film film : server.state.films.values()) {
            server.state.issueTicket(film.skus.get(0), user);
        }
        server.state.issueTicket(server.state.skus.get("300"), user);
        TicketFolderActivity folder = open(TicketFolderActivity.class);
        RecyclerView list = folder.findViewById(R.id.recycler_view);
        // Ten rows make the first page; the two remaining rows only arrive with the load-more at
        // the next step.
        waitUntil("the first page", () -> count(list) == 10);
        assertTrue(texts(row(list, 0)).toString(), texts(row(list, 0)).contains("流浪星球"));
        assertTrue(texts(row(list, 0)).contains("2张"));

        ((SmartRefreshLayout) folder.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil("the second page", () -> count(list) == 12);
        // Index 1 is the load-more request, the one that asks for page "2".
        assertEquals("2", received("/ticket/wallet/films").get(1).param("page"));

        // Row 11 is the last of the 12, and its detail is expected to carry spuId "211".
        tap(row(list, 11));
        Intent detail = nextStarted(folder);
        assertEquals(TicketFolderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("211", detail.getStringExtra("spuId"));
    }

    @Test
    public void detailShowsWatchAndGiveRows() {
        State.User user = logIn("13900000002");
        State.Ticket given = server.state.issueTicket(server.state.skus.get("302"), user);
        State.Ticket kept = server.state.issueTicket(server.state.skus.get("302"), user);
        // The code is made while the giver is logged in. The friend then accepts it under their
        // own login, and the giver logs back in so the detail is asked for as the giver.
        String code = giveCode("302", 1);
        State.User friend = logIn("13900000003");
        accept(code);
        logIn(user.phone);

        TicketFolderDetailActivity detail = open(new Intent(app, TicketFolderDetailActivity.class).putExtra("spuId", "201"));
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // Four rows are expected: the count row, the given ticket, the kept ticket and one more.
        waitUntil("the detail", () -> count(list) == 4);
        assertTrue(texts(row(list, 0)).contains("共2张票"));
        // The given ticket's row shows the friend's nickname next to that ticket's number.
        assertTrue(texts(row(list, 1)).contains(friend.nickname) && texts(row(list, 1)).toString().contains(given.ticketNo));
        assertTrue(texts(row(list, 2)).toString().contains(kept.ticketNo));
    }
}

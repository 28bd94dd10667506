/*
 * Drives the buy tab against the stub server and checks what it shows and what it asks for. Each
 * test logs in as its own user, except the last, which stays logged out. It then opens the tab and
 * reads rows of its list: row 0 holds the banners and later rows hold films in server order. The
 * paging test counts the page parameter of every index request, so the order of load-more and
 * refresh calls matters.
 */
package cn.melvono.dy.motv.film;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.pribenix.mainticket.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The buy tab: films from the server, banners, paging, watch-or-buy and opening a film's detail.
 */
public class SellTicketTest extends FilmTestBase {

    @Test
    public void listsFilmsAndPagesToTheEnd() {
        logIn("13900000001");
        openBuyTab();
        // One banner row plus five films: the first page holds five entries.
        assertEquals(1 + 5, list.getAdapter().getItemCount());
        assertEquals("流浪星球", ((TextView) card(1).findViewById(R.id.tv_film_name)).getText().toString());
        SmartRefreshLayout refresh = buyTab.getView().findViewById(R.id.smartLayout);
        // Each load-more adds a page. The count goes to 11 after page 2 and to 13 after page 3, so
        // the third page carries only two films.
        for (int count : new int[]{1 + 10, 1 + 12}) {
            // Waiting for the None state before each pull keeps a new load from starting while the
            // previous one is still running.
            waitUntil("the footer at rest", () -> refresh.getState() == RefreshState.None);
            refresh.autoLoadMore();
            waitUntil(count + " rows", () -> list.getAdapter().getItemCount() == count);
        }
        // the end was reported: pulling up asks for no page 4; pulling down starts again at page 1
        waitUntil("the footer at rest", () -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        waitUntil("the footer at rest", () -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        // Four index requests in all: pages 1, 2 and 3 from the opening and the two counted pulls,
        // then page 1 from the refresh. The last load-more added none.
        waitUntil("the refresh", () -> pagesAsked().size() == 4);
        assertEquals(Arrays.asList("1", "2", "3", "1"), pagesAsked());
        waitUntil("page 1 again", () -> list.getAdapter().getItemCount() == 1 + 5);
    }

    /**
     * Page number of every index request the stub received, in arrival order; the first entry is
     * the tab's opening load.
     */
    private List<String> pagesAsked() {
        return received("/index/v3/getIndexInfo").stream().map(r -> r.param("page")).collect(Collectors.toList());
    }

    @Test
    public void bannerOpensItsLink() {
        logIn("13900000002");
        openBuyTab();
        ViewPager banners = card(0).findViewById(R.id.sc_top_banner);
        // three films' web pages, then four app links (see LinkedScreensTest)
        assertEquals(3 + 4, banners.getAdapter().getCount());
        // The first banner is one of the three film web pages, so its image must start the web
        // screen from the main activity.
        tap(banners.getChildAt(0).findViewById(R.id.iv_banner));
        Intent web = started(main);
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.WebActivity", web.getComponent().getClassName());
    }

    @Test
    public void watchPlaysWithATicketAndBuysWithout() {
        State.User user = logIn("13900000003");
        // Gives the user a ticket for the second sku of spu 200, the film on card 1. Card 1's
        // watch button then plays, while card 2's film has no ticket and goes to payment.
        server.state.issueTicket(server.state.films.get("200").skus.get(1), user);
        openBuyTab();
        tapCard(1, R.id.tv_watch_film);
        Intent play = started(main);
        assertEquals("com.pribenix.player2.VideoDetailActivity", play.getComponent().getClassName());
        // The player gets the number of the user's only ticket.
        assertEquals(server.state.ticketsOf(user).get(0).ticketNo, play.getStringExtra("ticketNum"));
        tapCard(2, R.id.tv_watch_film);
        Intent pay = started(main);
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.PayActivity", pay.getComponent().getClassName());
        assertEquals("201", pay.getStringExtra("spuId"));
    }

    @Test
    public void cardOpensTheFilmDetail() {
        logIn("13900000004");
        openBuyTab();
        // Card 3 is the third film, whose detail carries film id 102 and spu 202.
        tapCard(3, 0);
        Intent detail = started(main);
        assertEquals("com.pribenix.mainticket.mvp.ui.activity.VideoDetailActivity", detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("film_id"));
        assertEquals("午夜列车", detail.getStringExtra("film_name_cn"));
        assertEquals("202", detail.getStringExtra("film_spu"));
    }

    @Test
    public void anEntryOfAnUnknownKindTakesAnEmptyRow() {
        // Marks entry 201, shown on card 2, with drawer type 302, a kind the list has no card for;
        // no login is needed here.
        server.state.films.get("201").drawerType = 302;
        openBuyTab();
        // The entry still counts as a row, so the count stays at banner plus five and later films
        // keep their positions.
        assertEquals(1 + 5, list.getAdapter().getItemCount());
        assertEquals(0, card(2).getHeight());
        assertNotNull(card(3).findViewById(R.id.tv_film_name));
    }
}

/*
 * Tests the play tab of the main screen, which lists the logged-in user's tickets from the
 * ticket-list request, ten to a page. Each test starts MainActivity on the showHall host and finds
 * the play fragment by its class-name tag. The cases are: paging from ten rows to twelve with a
 * load-more through SmartRefreshLayout; a second page that comes back empty; and an empty tab
 * whose button switches to the buy fragment. A tapped ticket opens the player with its ticket
 * number and film name.
 */
package cn.melvono.dy.motv.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.MainActivity;
import cn.melvono.dy.motv.mvp.ui.fragment.DyPlayShowFragment;

import com.pribenix.mainticket.mvp.ui.fragment.SellTicketFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J13: the play tab lists the user's tickets a page at a time; a ticket opens the player; none leads to buying. */
public class PlayShowTest extends MainTestBase {

    @Test
    public void listsAndPagesTheUsersTicketsAndOpensThePlayer() {
        State.User user = logIn("13900000021");
        State.Sku sku = server.state.skus.get("300");
        for (int i = 0; i < 12; i++) {
            server.state.issueTicket(sku, user);
        }
        // The other account's ticket must not be listed, so twelve rows means only this user's
        // tickets came back.
        server.state.issueTicket(sku, server.state.account("13900000022"));
        MainActivity main = start(MainActivity.class, new Intent().putExtra("host_type", "showHall"));
        View root = main.getSupportFragmentManager().findFragmentByTag(DyPlayShowFragment.class.getName()).getView();
        RecyclerView list = root.findViewById(R.id.show_recyclerview);
        // Ten of twelve tickets on the first page shows the page size. The load-more must bring
        // the last two.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        // autoLoadMore is called again until it returns true, that is, until the layout accepts
        // the load.
        waitUntil("the pull for more", refresh::autoLoadMore);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
        // Request 1 is the second ticket-list call, the one the load-more made, and it must ask
        // for page 2.
        assertEquals("2", received("/screenRoom/ticketList").get(1).param("page"));

        // A holder exists only once the row is laid out. Waiting avoids tapping a null holder.
        waitUntil("the rows", () -> list.findViewHolderForAdapterPosition(0) != null);
        forgetStarted();
        // The tap goes to the play icon inside the row, not to the row itself.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_play_click));
        Intent player = nextScreen();
        assertEquals("com.pribenix.player2.VideoDetailActivity", target(player));
        // Row 0 must carry the user's first issued ticket.
        assertEquals(server.state.ticketsOf(user).get(0).ticketNo, player.getStringExtra("ticketNum"));
        assertEquals(sku.film.name, player.getStringExtra("filmName"));
    }

    @Test
    public void aLaterPageThatComesBackEmptyKeepsTheListedTickets() {
        State.User user = logIn("13900000024");
        for (int i = 0; i < 11; i++) {
            server.state.issueTicket(server.state.skus.get("300"), user);
        }
        MainActivity main = start(MainActivity.class, new Intent().putExtra("host_type", "showHall"));
        View root = main.getSupportFragmentManager().findFragmentByTag(DyPlayShowFragment.class.getName()).getView();
        RecyclerView list = root.findViewById(R.id.show_recyclerview);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        server.state.ticketsOf(user).get(10).status = "used"; // watched meanwhile, so the second page has none
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        waitUntil("the pull for more", refresh::autoLoadMore);
        // State None means the load-more has ended. Although the page was empty, the list stays
        // shown and the empty view stays hidden.
        waitUntil("the empty second page", () -> refresh.getState() == RefreshState.None);
        assertTrue(list.isShown());
        assertFalse(root.findViewById(R.id.rl_empty).isShown());
    }

    @Test
    public void aUserWithNoTicketsGoesFromTheEmptyPlayTabToTheBuyTab() {
        logIn("13900000023");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("host_type", "showHall"));
        View play = main.getSupportFragmentManager().findFragmentByTag(DyPlayShowFragment.class.getName()).getView();
        waitUntil("the empty state", () -> play.findViewById(R.id.rl_empty).isShown());
        TextView goBuy = play.findViewById(R.id.tv_data_back);
        // The text is checked against the string resource, so the test follows any change to that
        // resource.
        assertEquals(main.getString(R.string.go_buy), goBuy.getText().toString());
        assertTrue(goBuy.isShown());
        tap(goBuy);
        // After the tap the buy fragment is visible and the play fragment's view is no longer
        // shown.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(SellTicketFragment.class.getName()).isVisible());
        assertFalse(play.isShown());
    }
}

/*
 * Drives the give-tickets screen against the server's state. Each test logs in with its own number
 * and seeds that user's tickets of sku "300". It then opens the screen through giveScreen and
 * checks what the screen sends and shows. The helper give enters a count, picks a channel in the
 * popup and waits until a createGiveCode request reaches the server. The tests cover the request's
 * parameters, the reloaded detail, the tickets' status on the server, the release after a failed
 * share, the refusals of a bad count, and the buy offer when no ticket is held.
 */
package cn.melvono.dy.motv.ticket;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.ui.activity.GiveTicketActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J5 giving tickets to friends: a give code for N tickets, shared through the Weibo stand-in
 * (WeChat is not installed here), revoked when the share fails.
 */
public class GiveTicketTest extends TicketTestBase {

    /**
     * Issues the tickets first, so the screen's first load already counts them. It returns only
     * once the list has rows and the available count reads the same number. With zero tickets the
     * loop does nothing, so a null user never reaches issueTicket.
     */
    private ActivityController<GiveTicketActivity> giveScreen(State.User user, int tickets) {
        for (int i = 0; i < tickets; i++) {
            server.state.issueTicket(server.state.skus.get("300"), user);
        }
        ActivityController<GiveTicketActivity> controller = controller(new Intent(app, GiveTicketActivity.class)
                .putExtra("skuId", "300").putExtra("ticketType", 0));
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // The row count is tested first because available reads from row 0, which must exist
        // before it can be laid out.
        waitUntil("the detail", () -> count(list) > 0 && available(controller.get()).equals(String.valueOf(tickets)));
        return controller;
    }

    /**
     * Calls row only for its layout pass and ignores the view it returns. A count view that is not
     * found gives an empty string, so waitUntil keeps polling instead of failing.
     */
    private static String available(GiveTicketActivity screen) {
        row(screen.findViewById(R.id.recycler_view), 0);
        TextView all = screen.findViewById(R.id.give_all_num);
        return all == null ? "" : all.getText().toString();
    }

    /** Types the number, taps give, then Weibo in the channel popup. */
    private PopupWindow give(GiveTicketActivity screen, String number) {
        ((EditText) screen.findViewById(R.id.give_edtv_num)).setText(number);
        // Tapping give with a valid count is expected to show the channel popup, which shownPopup
        // waits for.
        tap(screen.findViewById(R.id.give_buy));
        PopupWindow popup = shownPopup();
        tap(popup.getContentView().findViewById(R.id.give_sina));
        // Waiting for the request alone is not enough: settle then lets its answer reach the
        // screen before the popup is handed back for the caller to dismiss.
        waitUntil("the give code", () -> !received("/ticket/createGiveCode").isEmpty());
        settle();
        return popup;
    }

    @Test
    public void givingTwoMakesACodeAndTheReloadedDetailShowsIt() {
        State.User user = logIn("13900000011");
        ActivityController<GiveTicketActivity> controller = giveScreen(user, 3);
        give(controller.get(), "2");
        // The count typed into the field travels as ticketNum, and the channel picked in the popup
        // is sent as channelId "1".
        assertEquals("2", received("/ticket/createGiveCode").get(0).param("ticketNum"));
        assertEquals("1", received("/ticket/createGiveCode").get(0).param("channelId"));

        // Back from Weibo without a result: the share counts as done.
        controller.pause().stop().restart().resume();
        // Two detail requests mean the first load at open plus a second one on resume.
        waitUntil("the reloaded detail", () -> received("/ticket/getFilmsPlanDetail").size() == 2);
        // Three tickets issued minus two given leaves "1".
        waitUntil("one left", () -> available(controller.get()).equals("1"));
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        assertEquals("2", ((TextView) controller.get().findViewById(R.id.tv_send)).getText().toString());
        // The last row of the list is expected to name the channel used.
        assertTrue(texts(row(list, count(list) - 1)).contains("微博"));
        // Exactly the two given tickets are "giving" on the server; the third is not.
        assertEquals(2, server.state.ticketsOf(user).stream().filter(t -> "giving".equals(t.status)).count());
    }

    @Test
    public void aFailedShareRevokesTheUnusedCode() {
        State.User user = logIn("13900000012");
        ActivityController<GiveTicketActivity> controller = giveScreen(user, 2);
        PopupWindow popup = give(controller.get(), "2");
        assertTrue(server.state.ticketsOf(user).stream().allMatch(t -> "giving".equals(t.status)));

        // Weibo reports back (its stand-in always fails); closing the popup then revokes the code.
        controller.newIntent(new Intent());
        popup.dismiss();
        // Finishing the screen is the sign that the release has happened.
        waitUntil("the revoked code", () -> controller.get().isFinishing());
        // Equal counts mean each give code that was created was also released.
        assertEquals(received("/ticket/createGiveCode").size(), received("/ticket/releaseGiveCode").size());
        assertTrue(server.state.ticketsOf(user).stream().allMatch(t -> "unused".equals(t.status)));
    }

    @Test
    public void givingNoneOrMoreThanAvailableIsRefused() {
        State.User user = logIn("13900000013");
        GiveTicketActivity screen = giveScreen(user, 2).get();
        View giveButton = screen.findViewById(R.id.give_buy);
        // The count field is still empty here, so the zero-count toast is expected.
        tap(giveButton);
        assertEquals(app.getString(R.string.give_num_0), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.give_edtv_num)).setText("3");
        tap(giveButton);
        // Three exceeds the two available, and the toast is formatted with that limit of 2.
        assertEquals(String.format(app.getString(R.string.give_too_much_tips), 2), ShadowToast.getTextOfLatestToast());
        // Neither refused tap may reach the server.
        assertTrue(received("/ticket/createGiveCode").isEmpty());
    }

    @Test
    public void withNoneLeftItOffersToBuyMore() {
        logIn("13900000014");
        // Zero tickets are issued, so the null user is never used.
        GiveTicketActivity screen = giveScreen(null, 0).get();
        TextView buy = screen.findViewById(R.id.give_buy);
        assertEquals(app.getString(R.string.to_buy), buy.getText().toString());
        tap(buy);
        // The film's buy window (its buy button opens the pay screen, see the film tests).
        assertTrue(shownPopup().getContentView().findViewById(R.id.btn_buy).isShown());
        // The buy window is expected to load the skus of spuId "200".
        assertTrue(received("/sku/getSkuH").stream().anyMatch(req -> "200".equals(req.param("spuId"))));
    }
}

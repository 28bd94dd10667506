/*
 * Tests that a bought ticket opened as the play tab opens it requests its play info and starts
 * playing. On mobile data, a tip holds back playback until the user continues. A ticket of another
 * account shows the server's error with a retry. All tests go through PlayerTestBase, which sets
 * the network, issues the ticket and opens VideoDetailActivity.
 */
package cn.melvono.dy.motv.player;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.player.R;

import org.junit.Test;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** B1: a purchased ticket opened from the play tab fetches its play info and plays; its rules on mobile data and errors. */
public class PlayerTest extends PlayerTestBase {

    @Test
    public void openingATicketFetchesItsPlayInfoAndPlays() {
        watch("13900000031", "300");
        // The play info request carries the ticket's number. Playback starts at the saveflow
        // resolution.
        assertEquals(ticket.ticketNo, received("/play/getFilmPlayInfo").get(0).param("ticketNo"));
        assertEquals("saveflow", video.getResolution());
        assertTrue(video.isPlaying());
    }

    /** Opens a ticket on mobile data; returns the mobile data tip once it shows. */
    private View openOnMobileData(String phone) {
        // The network must be mobile before the screen opens, so the tip is shown instead of
        // starting playback.
        network(ConnectivityManager.TYPE_MOBILE);
        open(buy(phone, "300"));
        View tip = player.findViewById(R.id.sample_video_4g);
        waitUntil("the mobile data tip", tip::isShown);
        return tip;
    }

    @Test
    public void onMobileDataTheFilmWaitsUntilTheUserGoesOn() {
        View tip = openOnMobileData("13900000032");
        // No media player exists until the user taps continue on the tip.
        assertNull(video.getMediaPlayer());
        tip.findViewById(R.id.tv_4G_continue_play).performClick();
        waitUntil("the film rendering", () -> video.getPlayState() == SplayState.RENDERING_START);
    }

    @Test
    public void leavingTheScreenWhileTheFilmPreparesKeepsItPaused() {
        View tip = openOnMobileData("13900000035");
        tip.findViewById(R.id.tv_4G_continue_play).performClick();
        // Pausing and stopping right after continue happens while the film is still preparing.
        // Once preparation leaves IDLE, the film must not start playing on a hidden screen.
        screen.pause().stop(); // the user leaves the player while the film prepares
        waitUntil("the film prepared", () -> video.getPlayState() != SplayState.IDLE);
        assertFalse(video.isPlaying());
    }

    @Test
    public void aTicketOfSomeoneElseShowsTheErrorAndRetriesThePlayInfo() {
        // The ticket belongs to one account while another is logged in, so the server answers
        // "影票不存在".
        State.Ticket other = server.state.issueTicket(server.state.skus.get("300"), server.state.account("13900000033"));
        logIn("13900000034");
        open(other);
        View retry = player.findViewById(R.id.retry);
        waitUntil("the error", retry::isShown);
        assertEquals("影票不存在", ((TextView) player.findViewById(R.id.tv_tip)).getText().toString());
        retry.performClick();
        // Retry sends the play info request again, so the log holds two requests.
        waitUntil("the second request", () -> received("/play/getFilmPlayInfo").size() == 2);
    }
}

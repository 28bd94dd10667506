/*
 * Tests progress reporting. pauseAt seeks and taps the play/pause button, which sends a progress
 * upload in seconds. The stub server's progress map shows what arrived. Local rows show what the
 * app kept: CacheEntity holds the progress, and PlayReportEntity holds reports that could not be
 * sent. A restart through app.onCreate resends the stored reports.
 */
package cn.melvono.dy.motv.player;

import android.net.ConnectivityManager;

import com.pribenix.localdata.entity.CacheEntity;
import com.pribenix.localdata.entity.PlayReportEntity;
import com.pribenix.player.R;

import org.junit.Test;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B2: watch progress reported to the server, kept in the local database, and stored offline to be resent. */
public class ProgressTest extends PlayerTestBase {

    /**
     * cb_start toggles play and pause. It is called while the film plays, so the click pauses it
     * and triggers a report.
     */
    private void pauseAt(long millis) {
        video.seek(millis, 0, 0);
        player.findViewById(R.id.cb_start).performClick();
    }

    @Test
    public void pausingReportsTheProgressAndKeepsTheServersNewerOne() {
        watch("13900000041", "300");
        pauseAt(90_000);
        // 90,000 ms is sent as 90 seconds. A report from a pause uses reportType "1".
        waitUntil("the pause report", () -> Integer.valueOf(90).equals(played().progress.get(ticket.ticketNo)));
        assertEquals("1", received("/ticket/playFilmProgressUpload").get(0).param("reportType"));

        // watched further on another device: the server refuses the older progress and the app keeps the server's
        played().progress.put(ticket.ticketNo, 1200);
        // Resumes playback, so that the following pauseAt pauses again and sends a second report.
        player.findViewById(R.id.cb_start).performClick();
        pauseAt(95_000);
        // The server keeps its newer 1200 over the sent 95, and the app stores the server's value
        // in its cache.
        waitUntil("the server's progress kept", () -> rows(CacheEntity.class).get(0).cachePlayProgress == 1200);

        open(ticket);
        waitUntil("playing again", video::isPlaying);
        // Reopening the ticket resumes at the kept 1200 seconds, which is 1,200,000 ms.
        assertEquals(1_200_000, video.getCurrentPosition());
    }

    @Test
    public void aReportMadeOfflineIsStoredAndResentAtTheNextStart() {
        watch("13900000042", "300");
        // With no network the pause report is not sent but stored as one PlayReportEntity row.
        network(null);
        pauseAt(90_000);
        waitUntil("the stored report", () -> rows(PlayReportEntity.class).size() == 1);
        assertTrue(rows(PlayReportEntity.class).get(0).json.contains(ticket.ticketNo));
        assertTrue(received("/ticket/playFilmProgressUpload").isEmpty());

        network(ConnectivityManager.TYPE_WIFI);
        // The restart resends the stored report with reportType "2" and the original progress of
        // 90, then deletes the row.
        app.onCreate(); // the program starts again
        waitUntil("the resent report", () -> rows(PlayReportEntity.class).isEmpty());
        StubServer.Req resent = received("/ticket/playFilmProgressUpload").get(0);
        assertEquals("2", resent.param("reportType"));
        assertEquals("90", resent.param("playProgress"));
    }

    @Test
    public void aReportTheServerFailsIsStoredAndResentAtTheNextStart() {
        watch("13900000043", "300");
        // Makes the stub fail progress uploads. A failed upload is stored locally just like an
        // offline one.
        played().progressUploadDown = true;
        pauseAt(90_000);
        waitUntil("the stored report", () -> rows(PlayReportEntity.class).size() == 1);

        played().progressUploadDown = false;
        app.onCreate(); // the program starts again
        waitUntil("the resent report", () -> rows(PlayReportEntity.class).isEmpty());
        assertEquals(Integer.valueOf(90), played().progress.get(ticket.ticketNo));
    }
}

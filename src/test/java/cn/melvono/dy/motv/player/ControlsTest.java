/*
 * Tests the player controls on a film that PlayerTestBase.watch has brought to rendering. The
 * end-of-film test subscribes to the default EventBus to capture MessageEvents. It then calls the
 * media player's completion listener directly, as the decoder would, and checks the finished
 * event, the stub server's finished record and the way home. The second test checks the mute icon,
 * and that the resolution toggle keeps the position when it switches to 2K and back to saveflow.
 */
package cn.melvono.dy.motv.player;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.player.R;
import com.pribenix.player2.dot_enc_video.MediaControlPlugin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B3: the player's controls: the end of the film, mute and the resolution toggle. */
public class ControlsTest extends PlayerTestBase {

    /**
     * Subscriber that collects every MessageEvent posted while it is registered.
     * CopyOnWriteArrayList lets events arrive on other threads while waitUntil streams over the
     * list.
     */
    public static class Events {
        final List<MessageEvent> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            seen.add(event);
        }
    }

    @Test
    public void aFinishedFilmPostsItsEventAndOffersTheWayHome() {
        Events events = new Events();
        // Registered before the film opens so no event is missed. It is unregistered in finally,
        // so a failed assertion does not leave it on the shared default bus.
        EventBus.getDefault().register(events);
        try {
            watch("13900000051", "300");
            video.seek(5_399_000, 0, 0);
            // the decoder reports the end of the stream to its completion listener
            ((IMediaPlayer.OnCompletionListener) video.getMediaPlayer()).onCompletion(null);
            // The finished event has code 109. It carries the ticket number as arg1 and the sku id
            // as arg2, and it is posted along with the server recording the ticket as finished.
            waitUntil("the finished event", () -> events.seen.stream().anyMatch(e -> e.code == 109));
            MessageEvent finished = events.seen.stream().filter(e -> e.code == 109).findFirst().get();
            assertEquals(ticket.ticketNo, finished.arg1);
            assertEquals("300", finished.arg2);
            assertTrue(played().finished.contains(ticket.ticketNo));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // The complete button starts MainActivity with intentFlag "playActivity".
        player.findViewById(R.id.tv_complate).performClick();
        Intent home = nextStarted(player);
        assertEquals("cn.melvono.dy.motv.mvp.MainActivity", home.getComponent().getClassName());
        assertEquals("playActivity", home.getStringExtra("intentFlag"));
    }

    @Test
    public void muteAndResolutionToggle() {
        watch("13900000052", "301");
        ImageView mute = player.findViewById(R.id.iv_mute);
        mute.performClick();
        // getCreatedFromResId shows which drawable resource the icon was set from, so this checks
        // the closed-voice icon after a single click.
        assertEquals(R.drawable.ic_play_ad_voice_closed, shadowOf(mute.getDrawable()).getCreatedFromResId());

        ViewGroup plugins = player.findViewById(R.id.plugin_rootview);
        // The cast assumes the control plugin is the first child of plugin_rootview.
        MediaControlPlugin controls = (MediaControlPlugin) plugins.getChildAt(0);
        video.seek(60_000, 0, 0);
        // Each call toggles the resolution. After the seek to 60,000 ms, the 2K stream resumes at
        // that same position, and a second call returns to saveflow.
        controls.swithResolution();
        waitUntil("the 2K stream", () -> "2K".equals(video.getResolution()) && video.isPlaying());
        assertEquals(60_000, video.getCurrentPosition());
        controls.swithResolution();
        waitUntil("back to saveflow", () -> "saveflow".equals(video.getResolution()) && video.isPlaying());
    }
}

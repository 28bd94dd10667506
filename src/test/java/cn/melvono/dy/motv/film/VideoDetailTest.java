/*
 * Opens the first film detail screen for a given film id, name and spu, then checks requests
 * recorded by the stub server and the intents the screen starts. Likes and share points are read
 * back from the film area of the stub's state, so the tests wait for them instead of asserting at
 * once. The ticket, like and share tests each log in as a new user; the others run logged out.
 */
package cn.melvono.dy.motv.film;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribenix.baseplayer.player.SVideoView;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.mvp.ui.activity.CustomPictureActivity;
import com.pribenix.mainticket.mvp.ui.activity.VideoDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.FilmEndpoints;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The film detail screen: the server's data, likes, sharing for points, buying and the user's tickets.
 */
public class VideoDetailTest extends FilmTestBase {

    @Test
    public void showsTheServersDetailAndGoesToTheUsersTickets() {
        State.User user = logIn("13900000011");
        // One ticket for spu 200 makes the already-bought row appear with a count of 1, while the
        // buy button stays visible.
        server.state.issueTicket(server.state.films.get("200").skus.get(0), user);
        VideoDetailActivity detail = openDetail("100", "流浪星球", "200");
        assertEquals("100", last("/index/v3/getFilmDetail").param("filmId"));
        TextView already = detail.findViewById(R.id.detail_already_buy);
        assertEquals(View.VISIBLE, already.getVisibility());
        assertEquals("已有 1 张票，去放映", already.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_buy).getVisibility());
        // Tapping the row starts the main screen with PaySuccess, which MainActivityTest shows
        // selects the play tab. It also leaves sticky event 142 carrying the film name, and the
        // detail finishes.
        tap(already);
        Intent main = started(detail);
        assertEquals("cn.melvono.dy.motv.mvp.MainActivity", main.getComponent().getClassName());
        assertEquals("PaySuccess", main.getStringExtra("intentFlag"));
        MessageEvent event = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        assertEquals(142, event.code);
        assertEquals("流浪星球", event.arg1);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void likeAndUnlikeStickOnTheServer() {
        State.User user = logIn("13900000012");
        VideoDetailActivity detail = openDetail("101", "山海之间", "201");
        tap(detail.findViewById(R.id.video_bar_like));
        waitUntil("the like", () -> likers("101").contains(user.id));
        // opened again, the screen knows the film is liked: the next tap unlikes it
        detail = openDetail("101", "山海之间", "201");
        tap(detail.findViewById(R.id.video_bar_like));
        waitUntil("the unlike", () -> "0".equals(last("/index/v3/setFilmAsLiked").param("operationType")));
        waitUntil("the film unliked", () -> !likers("101").contains(user.id));
    }

    @Test
    public void sharingToAPlatformEarnsPoints() {
        State.User user = logIn("13900000013");
        VideoDetailActivity detail = openDetail("102", "午夜列车", "202");
        tap(detail.findViewById(R.id.video_bar_share));
        // The share popup's platform row; its id lives in the app module's R, not mainticket's.
        tap(popup().findViewById(cn.melvono.dy.motv.R.id.ll_qq));
        // The stub credits 10 points for this share; points count as 0 while the user has none.
        waitUntil("the points", () -> server.state.area(FilmEndpoints.FilmState.class).points.getOrDefault(user.id, 0) == 10);
        assertEquals("FILM_SHARE", last("/points/data/input").param("code"));
        assertEquals("102", last("/points/data/input").param("bizCode"));
    }

    @Test
    public void buyingWithoutAUserLeadsToLogin() {
        // Logged out: the already-bought row stays hidden, and the buy tap must go to login.
        VideoDetailActivity detail = openDetail("103", "海边的猫", "203");
        assertFalse(detail.findViewById(R.id.detail_already_buy).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.detail_buy));
        Intent login = started(detail);
        assertEquals("com.pribenix.passport.mvp.ui.activity.LoginActivity", login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("fromWhere", 0));
        // Null means the stub never received an sku request, so the screen did not start a
        // purchase.
        assertEquals(null, last("/sku/getSkuH"));
    }

    @Test
    public void anUnknownFilmShowsTheServersMessage() {
        // Film 999 is absent from the stub, whose error message must reach the user as a toast; no
        // name or spu extras are passed.
        Intent intent = new Intent(app, VideoDetailActivity.class).putExtra("film_id", "999");
        launch(intent);
        waitUntil("the server's message", () -> "影片不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void trailerPlaysInlineAndOpensFullScreen() {
        VideoDetailActivity detail = openDetail("104", "长城谜案", "204");
        ViewGroup pager = detail.findViewById(R.id.ticket_vp);
        // The trailer page appears only after the detail arrives, so its video view is looked up
        // once it exists.
        waitUntil("the trailer page", () -> pager.findViewById(R.id.videoview) != null);
        SVideoView video = pager.findViewById(R.id.videoview);
        assertNotNull("the trailer was opened in the player", video.getMediaPlayer());
        tap(pager.findViewById(R.id.fullscreen));
        // Full screen is started for a result, carrying a URL that ends in the film's media path
        // and a title built from the film name.
        ShadowActivity.IntentForResult full = startedForResult(detail);
        assertEquals(0x3e9, full.requestCode);
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.FullScreenActivity", full.intent.getComponent().getClassName());
        assertTrue(full.intent.getStringExtra("videoUrl").endsWith("/media/104.mp4"));
        assertEquals("《长城谜案》预告片", full.intent.getStringExtra("videoTitle"));
    }

    @Test
    public void stillsOpenInTheLargePictureScreen() {
        VideoDetailActivity detail = openDetail("105", "雪国来信", "205");
        RecyclerView stills = detail.findViewById(R.id.detail_recycler);
        waitUntil("the stills", () -> stills.findViewById(R.id.photo_img2) != null);
        // six stills: two rows (three and two) and the footer that expands the sixth
        assertEquals(2 + 1, stills.getAdapter().getItemCount());
        // The picture screen opens on the tapped still, at pager index 1 of all six.
        tap(stills.findViewById(R.id.photo_img2));
        Intent intent = started(detail);
        assertEquals(CustomPictureActivity.class.getName(), intent.getComponent().getClassName());
        CustomPictureActivity pictures = launch(intent);
        ViewPager pages = pictures.findViewById(R.id.baseui_preview_pager);
        assertEquals(6, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());

        // Expanding adds a row for the sixth still, giving three rows plus the footer.
        tap(stills.findViewById(R.id.photo_expand));
        assertEquals(3 + 1, stills.getAdapter().getItemCount());
    }

    /**
     * Ids of users who liked the film on the stub server, or an empty set when none have.
     */
    private java.util.Set<String> likers(String filmId) {
        return server.state.area(FilmEndpoints.FilmState.class).likedBy.getOrDefault(filmId, java.util.Collections.emptySet());
    }
}

/*
 * Opens each drawer list screen straight from an intent and waits until the stub server's data
 * fills its RecyclerView. It then checks the rows and the screen that a tap starts. The waits go
 * through waitUntil, which runs the main looper until the network answer is bound or 10 s have
 * passed.
 */
package cn.melvono.dy.motv.film;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pribenix.mainticket.R;
import com.pribenix.mainticket.mvp.ui.activity.AllTimesActivity;
import com.pribenix.mainticket.mvp.ui.activity.ArticlelistActivity;
import com.pribenix.mainticket.mvp.ui.activity.MobileMirActivity;
import com.pribenix.mainticket.mvp.ui.activity.MobileMirDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The lists a drawer link opens (with its query parameters as string extras): all sessions,
 * a drawer's articles, a drawer's short videos and one short video.
 */
public class DrawerListsTest extends FilmTestBase {

    @Test
    public void sessionListLoadsFromTheServer() {
        AllTimesActivity sessions = launch(new Intent(app, AllTimesActivity.class));
        RecyclerView rows = sessions.findViewById(R.id.times_recyclerview);
        // The wait needs the exact row count, so a partly filled list keeps it waiting until the
        // 10 s limit fails the test.
        waitUntil("the sessions", () -> rows.getAdapter().getItemCount() == 2 * 12);
        assertEquals(View.VISIBLE, sessions.findViewById(R.id.times_left_img).getVisibility());
        // Rows are laid out after the adapter fills, and findViewById on the list returns the
        // first bound row's view.
        waitUntil("the first row", () -> rows.findViewById(R.id.times_detail) != null);
        assertEquals("流浪星球 放映厅", ((TextView) rows.findViewById(R.id.times_detail)).getText().toString());
    }

    @Test
    public void articleListLoadsAndOpensAnArticle() {
        Intent intent = new Intent(app, ArticlelistActivity.class).putExtra("drawer_id", "101");
        ArticlelistActivity articles = launch(intent);
        TextView title = articles.findViewById(R.id.toolbar_title);
        waitUntil("the articles", () -> "山海之间 专题".equals(title.getText().toString()));
        RecyclerView rows = articles.findViewById(R.id.recyclerview);
        // one header (the banner and the pinned article), then the other two articles
        assertEquals(1 + 2, rows.getAdapter().getItemCount());
        // The banner fetches its image from the server under /img/drawer/; waiting for that
        // request shows the header has been bound.
        waitUntil("the banner's image", () -> server.received.stream().anyMatch(req -> req.path.startsWith("/img/drawer/")));
        waitUntil("the pinned article", () -> rows.findViewById(R.id.hot_frist_title) != null);
        TextView pinned = rows.findViewById(R.id.hot_frist_title);
        assertEquals("《山海之间》幕后故事", pinned.getText().toString());
        // tap asserts that performClick returns true, so the view two levels above the title must
        // be the one holding the click listener.
        tap((View) pinned.getParent().getParent());
        Intent web = started(articles);
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.WebActivity", web.getComponent().getClassName());
        // The article's page is addressed by the drawer id plus the article's index, so drawer 101
        // gives a URL ending in 101-1.
        assertTrue(web.getStringExtra("urls").endsWith("/h5/article/101-1"));
    }

    @Test
    public void shortVideoListLoadsAndOpensOneVideo() {
        Intent intent = new Intent(app, MobileMirActivity.class).putExtra("drawer_id", "102").putExtra("title", "短片");
        MobileMirActivity videos = launch(intent);
        RecyclerView rows = videos.findViewById(R.id.mobile_mir_rv);
        waitUntil("the short videos", () -> rows.getAdapter().getItemCount() == 3);
        waitUntil("the first row", () -> rows.findViewById(R.id.act_mobile_item_layout) != null);
        tap(rows.findViewById(R.id.act_mobile_item_layout));
        Intent open = started(videos);
        assertEquals(MobileMirDetailActivity.class.getName(), open.getComponent().getClassName());
        // The first row passes its own id, 102-1, as the detail's drawer_id.
        assertEquals("102-1", open.getStringExtra("drawer_id"));

        // Robolectric only records the intent, so the detail screen is launched from it here.
        MobileMirDetailActivity detail = launch(open);
        WebView page = detail.findViewById(R.id.mobile_mir_wv);
        // getUrl stays null until the screen loads its page.
        waitUntil("the video's page", () -> page.getUrl() != null);
        assertTrue(page.getUrl().endsWith("/h5/video/102-1"));
        // last returns null when no such request was made, which would fail this line with an
        // exception.
        assertEquals("102-1", last("/index/getDrawerVideo").param("drawerId"));
    }
}

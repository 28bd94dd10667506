package cn.melvono.dy.motv.player;

import cn.melvono.dy.motv.mvp.ui.activity.AboutUsActivity;

import com.pribenix.analytics.util.ThreadManager;
import com.pribenix.localdata.entity.PointDataEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Analytics: behaviour points are stored, uploaded, and removed once the server took them. */
public class AnalyticsTest extends PlayerTestBase {

    /** Waits until the analytics thread has done what was posted to it so far. */
    private static void analyticsDone() {
        AtomicBoolean done = new AtomicBoolean();
        ThreadManager.postTask(() -> done.set(true));
        waitUntil("the analytics thread", done::get);
    }

    @Test
    public void aPointIsKeptUntilTheServerTakesIt() throws Exception {
        String address = System.getProperty("motv.host");
        server.stop();
        System.setProperty("motv.host", address); // the server's address, where nothing answers now
        ActivityController<AboutUsActivity> about = Robolectric.buildActivity(AboutUsActivity.class).setup();
        analyticsDone();
        assertEquals(1, rows(PointDataEntity.class).size());
        assertTrue(rows(PointDataEntity.class).get(0).json.contains("grzx.set.fg.pv"));

        server.start();
        about.get().onBackPressed();
        analyticsDone();
        assertTrue(rows(PointDataEntity.class).isEmpty());
        assertEquals(2, played().points.size());
        assertEquals("grzx.set.fg.fh", played().points.get(1).getAsJsonObject().get("start").getAsString());
    }
}

/*
 * Checks which tab MainActivity shows for its start extras, its tab bar and an EventBus event,
 * then its version check against the stub server. Tabs are compared by the fragment class name the
 * activity reports as current. VersionUtil.check is a static flag that is set once the check has
 * run. Tests clear it first, since a set flag keeps a new start from checking again.
 */
package cn.melvono.dy.motv.main;

import android.app.Dialog;
import android.content.Intent;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.MainActivity;
import cn.melvono.dy.motv.mvp.ui.fragment.DyPlayShowFragment;
import cn.melvono.dy.motv.mvp.ui.fragment.main.PersonalCenterFragment;

import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.utils.VersionUtil;
import com.pribenix.baseui.view.widget.dialog.CheckVersionDialog;
import com.pribenix.mainticket.mvp.ui.fragment.SellTicketFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J4: the main screen's tabs and its version check. */
public class MainActivityTest extends MainTestBase {
    private static final String BUY = SellTicketFragment.class.getName();
    private static final String PLAY = DyPlayShowFragment.class.getName();
    private static final String ME = PersonalCenterFragment.class.getName();

    /**
     * Starts a fresh main screen with one extra and returns its current tab.
     */
    private String tabFor(String key, String value) {
        return start(MainActivity.class, new Intent().putExtra(key, value)).getCurrentFragmentName();
    }

    @Test
    public void extrasEventAndTabBarSelectTheTab() {
        logIn("13900000001");
        assertEquals(ME, tabFor("host_type", "mine"));
        assertEquals(PLAY, tabFor("host_type", "showHall"));
        assertEquals(BUY, tabFor("host_type", "main"));
        // PaySuccess and to_play select play; NotificationClick and loginActivity select buy.
        assertEquals(PLAY, tabFor("intentFlag", "PaySuccess"));
        assertEquals(PLAY, tabFor("intentFlag", "to_play"));
        assertEquals(BUY, tabFor("intentFlag", "NotificationClick"));
        assertEquals(BUY, tabFor("intentFlag", "loginActivity"));

        MainActivity main = start(MainActivity.class, new Intent().putExtra("host_type", "mine"));
        tap(main.findViewById(R.id.homeTab2Container));
        assertEquals(PLAY, main.getCurrentFragmentName());
        // Event code 113 switches the screen to the buy tab.
        EventBus.getDefault().post(new MessageEvent(113, null, null));
        waitUntil("the buy tab", () -> BUY.equals(main.getCurrentFragmentName()));
        // Clears sticky events so none carry into later tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialogOnce() {
        logIn("13900000002");
        // The stub reports version 2 while the app sends 1, so the update dialog appears.
        main().latestVersion = 2;
        VersionUtil.check = false;
        start(MainActivity.class, null);
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof CheckVersionDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(VersionUtil.check);
        assertEquals("1", received("/app/version").get(0).param("version"));

        // With the flag still set, a second start makes no version request and shows no dialog.
        ShadowDialog.reset();
        start(MainActivity.class, null);
        assertEquals(1, received("/app/version").size());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CheckVersionDialog);
    }

    @Test
    public void upToDateVersionShowsNoDialog() {
        logIn("13900000003");
        VersionUtil.check = false;
        start(MainActivity.class, null);
        // Waits on the flag rather than on a dialog, since no dialog is the expected outcome.
        waitUntil("the version check", () -> VersionUtil.check);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CheckVersionDialog);
    }
}

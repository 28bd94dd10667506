/*
 * Tests the me tab of the main screen. meTab starts MainActivity on the mine host, finds the
 * personal-center fragment by its class-name tag, and waits for a button that comes from the
 * server. opens clears earlier starts, taps the row holding a title, and returns the class of the
 * activity started. The tests cover three cases: a logged-in user's rows and the coupon red point;
 * a logged-out user, for whom only settings opens without login; and a pop layer built from the
 * server's one valid pop until its page counts a show.
 */
package cn.melvono.dy.motv.main;

import android.content.Intent;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.MainActivity;
import cn.melvono.dy.motv.mvp.ui.fragment.main.PersonalCenterFragment;
import cn.melvono.dy.motv.utils.MineRedPointManager;

import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.view.poplayer.PopCommonController;
import com.pribenix.baseui.view.poplayer.PopCommonDialog;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;

import java.lang.reflect.Field;

import stubserver.MainEndpoints;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: the "me" tab shows the user and the server's buttons; each button opens its screen or the login screen. */
public class PersonalCenterTest extends MainTestBase {

    private View meTab() {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("host_type", "mine"));
        View root = main.getSupportFragmentManager().findFragmentByTag(PersonalCenterFragment.class.getName()).getView();
        // The server's buttons arrive after the fragment is created. Waiting on one of them makes
        // sure the rows exist before any tap.
        waitUntil("the server's buttons", () -> findText(root, "通讯录") != null);
        return root;
    }

    private String opens(View root, String title) {
        forgetStarted();
        tap(row(root, title));
        return target(nextScreen());
    }

    @Test
    public void showsTheUserAndEachButtonOpensItsScreen() {
        State.User user = logIn("13900000011");
        main().topAd = new String[0]; // a top ad entry that holds no ad yet
        View root = meTab();
        waitUntil("the user's name", () -> findText(root, user.nickname) != null);
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.SettingActivity", opens(root, "设置"));
        // Both the stored flag and event 121 are set before the point is checked on the coupon
        // row.
        MineRedPointManager.setShowCoupon(app, true);
        EventBus.getDefault().post(new MessageEvent(121, "true", ""));
        View couponPoint = row(root, "卡券").findViewById(R.id.iv_point);
        assertEquals(View.VISIBLE, couponPoint.getVisibility());
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.UserCouponsActivity", opens(root, "卡券"));
        assertEquals(View.GONE, couponPoint.getVisibility());
        // The default of true makes this fail if the key is absent, so opening the coupon row must
        // have stored false.
        assertFalse(BaseSharePreferenceUtill.getBooleanData(app, MineRedPointManager.SP_KEY_COUPON, true));
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.OrderActivity", opens(root, "我的订单"));
        forgetStarted();
        tap(row(root, "票夹"));
        assertEquals("dayoucinema://ticketList", nextScreen().getDataString());
        forgetStarted();
        // The user-info block is tapped by its id. With a user, it opens the personal info screen.
        tap(root.findViewById(R.id.rl_user_info));
        assertEquals("com.pribenix.passport.mvp.ui.activity.PersonInfoActivity", target(nextScreen()));
    }

    @Test
    public void withoutAUserEveryButtonButSettingsAsksToLogIn() {
        View root = meTab();
        assertNotNull(findText(root, "设置"));
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.SettingActivity", opens(root, "设置"));
        // The title is the assertion message, so a failure names the row that did not ask to log
        // in.
        for (String title : new String[]{"卡券", "我的订单", "票夹", "消息"}) {
            assertEquals(title, "com.pribenix.passport.mvp.ui.activity.LoginActivity", opens(root, title));
        }
    }

    private static PopCommonDialog builtPop() throws ReflectiveOperationException {
        // The controller keeps the last dialog it built in a private field. Reading it by
        // reflection gives null when no dialog was built, which the last assertion relies on.
        Field last = PopCommonController.class.getDeclaredField("lastDialog");
        last.setAccessible(true);
        return (PopCommonDialog) last.get(PopCommonController.getInstance());
    }

    @Test
    public void theMeTabBuildsTheServersValidPopUntilItsPageCountsItsShows() throws Exception {
        logIn("13900000012");
        long now = System.currentTimeMillis();
        // This pop runs from a minute ago to an hour ahead. The second one ended an hour ago, so
        // only this one is valid.
        MainEndpoints.Pop valid = main().addPop(server.state, "https://h5.app.example/pop.html?id=1", now - 60_000, now + 3_600_000, 2, 1, 1, "mine");
        main().addPop(server.state, "https://h5.app.example/old.html?id=2", now - 7_200_000, now - 3_600_000, 2, 1, 9, "mine");
        meTab();
        waitUntil("the pop layer", () -> !PopCommonController.getInstance().isEmpty());
        PopCommonDialog pop = builtPop();
        // The pop's URL already has a query, so the position is appended with an ampersand as one
        // more parameter.
        assertEquals(valid.url + "&pop_position=mine", shadowOf(pop.webview).getLastLoadedUrl());

        // The dialog shows only after the page's showPoplayer call. The 1 after the colon returns
        // as the first argument of onSuccess.
        String answer = call(pop.webview, "schybrid://SCHYPoplayerInterface:1/showPoplayer?{}");
        assertTrue(answer, answer.startsWith("javascript:WindVane.onSuccess(1,"));
        assertTrue(pop.isShowing());
        call(pop.webview, "schybrid://SCHYPoplayerInterface:2/readCountIncrease?{}");

        // After the read is counted, a new start must still fill the controller but build no
        // dialog.
        freshProcessState();
        meTab();
        waitUntil("the pop layer", () -> !PopCommonController.getInstance().isEmpty());
        assertNull(builtPop());
    }
}

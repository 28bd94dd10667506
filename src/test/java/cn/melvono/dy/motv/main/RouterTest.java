/*
 * Tests deep links and the login interceptor. follow resolves a view intent through the package
 * manager, checks that RouterActivity takes it, starts RouterActivity with it, and returns the
 * screen that starts. With a user, links open their screens with their query values as extras, and
 * an unknown link only finishes. Without a user, a login-only route opens login. The ARouter
 * interceptor service also sends a chat route to login with its path and extras, and interrupts it
 * until a user exists.
 */
package cn.melvono.dy.motv.main;

import android.content.Intent;
import android.net.Uri;

import cn.melvono.dy.motv.mvp.ui.activity.RouterActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5, J6: deep links open their screens; routes of the login-only groups ask for a login first. */
public class RouterTest extends MainTestBase {

    /** What Android does with a link: finds the activity that takes it and starts it; returns the screen it opens. */
    private Intent follow(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolving first proves that the manifest sends the link to RouterActivity before it is
        // started directly.
        assertEquals(RouterActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        forgetStarted();
        start(RouterActivity.class, view);
        return nextScreen();
    }

    @Test
    public void deepLinksOpenTheirScreenWithTheirParameters() {
        logIn("13900000051");
        // The route link carries a second link, encoded, in uridata. The inner link's host becomes
        // host_type and its from parameter becomes an extra.
        Intent main = follow("dayoucinema://route?uridata=" + Uri.encode("dayoucinema://mine?from=push"));
        assertEquals("cn.melvono.dy.motv.mvp.MainActivity", target(main));
        assertEquals("mine", main.getStringExtra("host_type"));
        assertEquals("push", main.getStringExtra("from"));

        // The address is encoded so that its own query stays inside the stringUrl value.
        Intent web = follow("dayoucinema://web?stringUrl=" + Uri.encode("https://h5.app.example/a?b=1"));
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.WebActivity", target(web));
        assertEquals("https://h5.app.example/a?b=1", web.getStringExtra("stringUrl"));

        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.UserCouponsActivity", target(follow("dayoucinema://couponList")));
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.TicketFolderActivity", target(follow("dayoucinema://ticketList")));

        // An unknown host finishes RouterActivity and starts nothing, so the queue of started
        // activities stays empty.
        RouterActivity unknown = start(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("dayoucinema://nowhere")));
        assertTrue(unknown.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginOnlyLinksAndRoutesOpenTheLoginScreenWithoutAUser() {
        Intent login = follow("dayoucinema://route?uridata=" + Uri.encode("dayoucinema://ticketList"));
        assertEquals("com.pribenix.passport.mvp.ui.activity.LoginActivity", target(login));
        // This login intent carries fromWhere 2; the interceptor's login below carries the route's
        // path and extras instead.
        assertEquals(2, login.getIntExtra("fromWhere", 0));

        // One-element arrays let the anonymous callback set flags that the test reads afterwards.
        boolean[] continued = new boolean[1];
        boolean[] interrupted = new boolean[1];
        Postcard chat = ARouter.getInstance().build("/privateChat/ChatActivity").withString("roomId", "9");
        InterceptorCallback callback = new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                continued[0] = true;
            }

            @Override
            public void onInterrupt(Throwable exception) {
                interrupted[0] = true;
            }
        };
        // Calling the interceptor service directly checks the route without navigating anywhere.
        ARouter.getInstance().navigation(InterceptorService.class).doInterceptions(chat, callback);
        login = nextScreen();
        assertEquals("com.pribenix.passport.mvp.ui.activity.LoginActivity", target(login));
        assertEquals("/privateChat/ChatActivity", login.getStringExtra("path"));
        assertEquals("9", login.getStringExtra("roomId"));
        // Login opens instead of the route continuing. The interrupt may come later, so it is
        // waited for.
        assertEquals(false, continued[0]);
        waitUntil("the route to be interrupted", () -> interrupted[0]);

        // After login the same callback is reused, and a fresh postcard for the same route must
        // continue.
        logIn("13900000052");
        chat = ARouter.getInstance().build("/privateChat/ChatActivity").withString("roomId", "9");
        ARouter.getInstance().navigation(InterceptorService.class).doInterceptions(chat, callback);
        waitUntil("the route to go on", () -> continued[0]);
    }
}

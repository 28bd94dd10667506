/*
 * Covers the session as other parts of the app see it. This includes a room deep link handled by
 * RouterActivity and the passport module's service and log-out. Without a session the link leads
 * to login. With a session, the server's room access check decides between a toast asking the user
 * to buy a ticket and a silent admission.
 */
package cn.melvono.dy.motv.passport;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.melvono.dy.motv.mvp.ui.activity.RouterActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.module_passport.service.ModulePassportService;
import com.pribenix.passport.mvp.ui.activity.LoginActivity;
import com.pribenix.passport.mvp.ui.activity.PersonInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** §6 login state and its service, P17 room access. */
public class SessionTest extends PassportTestBase {

    /**
     * The room link is nested as the uridata parameter of the outer route link.
     */
    private static Intent roomLink(String roomId) {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("dayoucinema://route?uridata=dayoucinema://kolMovieField?roomId=" + roomId));
    }

    @Test
    public void roomLinkAsksForLoginThenChecksTheTicket() {
        Activity router = open(new Intent(roomLink("100")).setClass(app, RouterActivity.class));
        // With no session, the link starts the login screen and the router closes.
        assertEquals(LoginActivity.class.getName(), nextStarted(router).getComponent().getClassName());
        assertTrue(router.isFinishing());

        State.User user = logIn("13400001111");
        open(new Intent(roomLink("100")).setClass(app, RouterActivity.class));
        waitForToast("观看《流浪星球》需先购票");
        // The toast count is recorded here so the admitted visit can be shown to add none.
        int toasts = ShadowToast.shownToastCount();

        // Issuing a ticket for SKU 300 is what turns the next access check for room 100 into an
        // admission.
        server.state.issueTicket(server.state.skus.get("300"), user);
        Activity admitted = open(new Intent(roomLink("100")).setClass(app, RouterActivity.class));
        // Two checks for room 100 have now reached the server: the refused one and this one.
        waitUntil("the second check", () -> received("/activity/room/access").stream()
                .filter(r -> "100".equals(r.param("roomId"))).count() == 2);
        waitUntil("the link handled", admitted::isFinishing);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void serviceReportsTheSessionAndLogOutClearsItOnBothSides() {
        // The service is looked up through ARouter, as other modules would get it.
        ModulePassportService service = ARouter.getInstance().navigation(ModulePassportService.class);
        assertFalse(service.haveUser());
        State.User user = logIn("13400002222");
        assertTrue(service.haveUser());
        assertEquals(user.id, service.getUserId());
        assertEquals(user.token, service.getUserToken());

        // The settings screen logs out with LoginUtil.loginOut(itself); any screen of the app will do.
        ARouter.getInstance().build("/passport/PersonInfoActivity").navigation(app);
        PersonInfoActivity screen = open(nextStartedFromApp());
        // loginOut needs an activity, and the profile screen is used only to provide one.
        LoginUtil.loginOut(screen);
        assertFalse(LoginUtil.haveUser());
        // After log-out the token reads as an empty string.
        assertEquals("", LoginUtil.getUserToken());
        // The request reads the session when it leaves, racing the local clearing (as in the app).
        waitUntil("the log-out request", () -> !received("/user/logout").isEmpty());
    }
}

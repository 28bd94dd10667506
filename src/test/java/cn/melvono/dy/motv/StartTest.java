/*
 * Tests the program's start under Robolectric, with a fresh stub server for each test. One test
 * checks that the manifest's application builds its component with a Retrofit service and an error
 * handler. Two follow the splash screen: on a first start it asks for consent and then opens
 * login, and with consent and a user already stored it opens the main screen. The last two check
 * that requests carry the signature and token headers, and that an expired token is refreshed and
 * the refused call replayed, on a direct call and on repeated starts.
 */
package cn.melvono.dy.motv;

import android.app.Dialog;
import android.content.Intent;

import cn.melvono.dy.motv.app.MyApplication;
import cn.melvono.dy.motv.mvp.ui.activity.SplashActivity;
import cn.melvono.dy.motv.mvp.ui.activity.TicketFolderActivity;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.pribenix.baseui.core.BaseUiApi;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.dialog.PrivaceDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The program's start: the application from the manifest, the splash screen, the privacy consent
 * and the network stack.
 */
public class StartTest extends AppTestBase {

    /** The README's start command runs the two start tests and reads the screen each reaches here. */
    private static Intent reached(Intent next) {
        System.out.println("screen reached: " + next.getComponent().getClassName());
        return next;
    }

    /**
     * setup() creates, starts and resumes the splash. The wait ends when the splash finishes by
     * itself or when it shows a dialog, so it returns both when consent is asked and when it is
     * skipped. waitUntil moves the main looper's clock in 10 ms steps, so the splash timer fires
     * without a real delay.
     */
    private SplashActivity startSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil("the splash timer", () -> controller.get().isFinishing() || ShadowDialog.getLatestDialog() != null);
        return controller.get();
    }

    @Test
    public void applicationBootsWithFrameworkAndNetworkStack() {
        assertTrue(app instanceof MyApplication);
        // A non-null Retrofit service shows that the repository manager and its network stack were
        // built when the application started.
        assertNotNull(ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(BaseUiApi.class));
        assertNotNull(ArmsUtils.obtainAppComponentFromContext(app).rxErrorHandler());
    }

    @Test
    public void firstStartAsksConsentThenOpensLogin() {
        SplashActivity splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivaceDialog);
        assertTrue(dialog.isShowing());
        // No user is stored in this test, so after consent the splash goes to login rather than to
        // the main screen.
        dialog.findViewById(R.id.tv_privace_agree).performClick();
        assertTrue(BaseSharePreferenceUtill.getBooleanData(app, PrivaceDialog.SHOW_PRIVACE, false));
        assertTrue(splash.isFinishing());
        Intent next = reached(nextStarted(splash));
        assertEquals("com.pribenix.passport.mvp.ui.activity.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void secondStartWithUserSkipsConsentAndOpensMain() {
        // With consent stored beforehand the splash shows no dialog, and logIn stores the uid and
        // tokens that LoginUtil reads.
        BaseSharePreferenceUtill.saveBooleanData(app, PrivaceDialog.SHOW_PRIVACE, true);
        logIn("13800000001");
        SplashActivity splash = startSplash();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(splash.isFinishing());
        Intent next = reached(nextStarted(splash));
        assertEquals("cn.melvono.dy.motv.mvp.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void requestCarriesSignatureAndTokenAndRefreshesAnExpiredToken() {
        // After expireToken the server refuses the user's current token, so the first call must go
        // through a refresh.
        State.User user = logIn("13800000002");
        String oldToken = user.token;
        server.state.expireToken(user);
        // The one-element array lets the subscriber's lambda hand the answer back to the test.
        BaseDataBean[] answer = new BaseDataBean[1];
        ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(BaseUiApi.class)
                .loginOut(new HashMap<>())
                .subscribe(bean -> answer[0] = bean);
        waitUntil("the answer", () -> answer[0] != null);
        assertEquals(0, answer[0].code);
        // No screen is open here, so the server sees exactly three requests: the logout with the
        // old token (refused), the refresh at index 1, and the replayed logout at index 2. The
        // replay carries the token LoginUtil now stores, which shows the refresh saved the new
        // token before the replay.
        StubServer.Req first = server.received.get(0);
        assertEquals(oldToken, first.header("Authorization"));
        assertEquals(user.id, first.header("X-User-Id"));
        assertNotNull(first.header("X-Ca-Signature"));
        assertEquals("/user/updateAccessToken", server.received.get(1).path);
        StubServer.Req replay = server.received.get(2);
        assertEquals("/user/logout", replay.path);
        assertFalse(oldToken.equals(replay.header("Authorization")));
        assertEquals(LoginUtil.getUserToken(), replay.header("Authorization"));
    }

    @Test
    public void eachLaterStartRefreshesAnExpiredTokenAndKeepsTheUser() {
        BaseSharePreferenceUtill.saveBooleanData(app, PrivaceDialog.SHOW_PRIVACE, true);
        State.User user = logIn("13800000003");
        // Two passes, each expiring the token that the previous pass produced, show that the
        // refresh works again on a later start and not only once.
        for (int start = 1; start <= 2; start++) {
            String expired = user.token;
            server.state.expireToken(user);
            startSplash();
            // This screen makes the authenticated calls that trigger the refresh, because
            // startSplash does not wait for the main screen.
            Robolectric.buildActivity(TicketFolderActivity.class).setup();
            // The folder and the message bars ask at once; the first refused call refreshes and is replayed.
            waitUntil("a replayed call", () -> !expired.equals(user.token) && server.received.stream()
                    .anyMatch(r -> !r.path.equals("/user/updateAccessToken") && user.token.equals(r.header("Authorization"))));
            // The user is still stored, so the refused call led to a refresh and not to a logout.
            assertTrue(LoginUtil.haveUser());
        }
        assertEquals(user.token, LoginUtil.getUserToken());
    }
}

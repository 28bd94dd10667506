/*
 * Drives the settings screen and checks that each action changes its backing state. The auto-play
 * and notify switches write their preferences and runtime flags, and clear-cache empties the cache
 * directory. Log-out reaches the stub server's logout path and drops the session, the version row
 * opens an update dialog, the privacy row opens its page, and a debug-only top-bar gesture
 * switches the server mode. The tests share process-wide statics and the last shown dialog, so the
 * test that changes a global restores it in a finally block.
 */
package cn.melvono.dy.motv.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.app.MyApplication;
import cn.melvono.dy.motv.mvp.ui.activity.SettingActivity;
import cn.melvono.dy.motv.utils.SystemCacheUtils;
import cn.melvono.dy.motv.widget.dialog.EggDialog;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.net.UrlMode;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.dialog.CheckVersionDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** J14: each settings action changes what it changes. */
public class SettingsTest extends MainTestBase {

    /**
     * Confirms whichever dialog was shown last by tapping its right-hand button, so callers invoke
     * it right after the tap that opens the dialog; otherwise an older dialog would be confirmed.
     */
    private static void confirmLatestDialog() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
    }

    @Test
    public void switchesAndClearCacheChangeTheirSettings() throws Exception {
        // The cache of this process: a fresh process makes its cache helper with its own application.
        Field instance = SystemCacheUtils.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Clears the private singleton through reflection so getInstance below builds a new helper
        // bound to this test's application, not one left behind by an earlier test.
        instance.set(null, null);
        SystemCacheUtils.getInstance(app, "Glide");
        // Writes an 8192-byte file into the cache directory so the size label differs from "0KB"
        // before clearing and the file's deletion can be checked afterwards.
        File cached = new File(app.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[8192]);
        }
        startAndAgree();
        SettingActivity settings = start(SettingActivity.class, null);
        TextView cache = settings.findViewById(R.id.tv_cache);
        assertNotEquals("0KB", cache.getText().toString());

        // Both preferences are read with a default of true, so an unwritten key would fail these
        // checks; one tap must both store false and clear the in-memory flag.
        tap(settings.findViewById(R.id.sb_auto_play));
        assertFalse(BaseSharePreferenceUtill.getBooleanData(app, "IS_AUTO_PLAY", true));
        assertFalse(MyApplication.isAutoPlay);
        tap(settings.findViewById(R.id.sb_notify));
        assertFalse(BaseSharePreferenceUtill.getBooleanData(app, "IS_ALLOW_NOTIFY", true));
        // With notifications off, delivering a pass-through push message returns false; the same
        // call after switching back on must return true.
        assertFalse(PushManager.getInstance().deliverTransmitMessage(app, new GTTransmitMessage("t", "m", "hi".getBytes())));
        // Tapping both switches again proves each toggles in both directions and restores the
        // defaults for later tests.
        tap(settings.findViewById(R.id.sb_notify));
        tap(settings.findViewById(R.id.sb_auto_play));
        assertTrue(MyApplication.isAutoPlay);
        assertTrue(PushManager.getInstance().deliverTransmitMessage(app, new GTTransmitMessage("t", "m", "hi".getBytes())));

        // Clear-cache asks for confirmation first; only after the dialog is confirmed does the
        // label read 0KB and the file disappear.
        tap(settings.findViewById(R.id.ll_clear_cache));
        confirmLatestDialog();
        assertEquals("0KB", cache.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void logOutEndsTheSessionAtTheServerAndOpensLogin() {
        // A logged-in user makes the log-out row visible and gives the server a session to end.
        logIn("13900000031");
        SettingActivity settings = start(SettingActivity.class, null);
        tap(settings.findViewById(R.id.tv_login_out));
        // Drops the screens recorded so far so nextScreen returns the one opened by the log-out.
        forgetStarted();
        confirmLatestDialog();
        // The request is bound to the settings screen, which closes on the next frames: as on a
        // device, it leaves before the main thread gets there.
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to ten seconds, yielding the thread, until the stub server has a request on
        // /user/logout; if the deadline passes first, the assertion after the loop fails.
        while (received("/user/logout").isEmpty() && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        assertFalse(received("/user/logout").isEmpty());
        assertEquals("com.pribenix.passport.mvp.ui.activity.LoginActivity", target(nextScreen()));
        assertFalse(LoginUtil.haveUser());

        // Reopening the screen with no stored user must hide the log-out row.
        settings = start(SettingActivity.class, null);
        assertEquals(View.GONE, settings.findViewById(R.id.tv_login_out).getVisibility());
    }

    @Test
    public void versionRowOffersTheNewVersionAndPolicyOpensItsPage() {
        // The stub server reports version 2, and the screen shows its update mark only after the
        // check returns, hence the wait.
        main().latestVersion = 2;
        SettingActivity settings = start(SettingActivity.class, null);
        waitUntil("the update mark", () -> settings.findViewById(R.id.ll_version_tip).getVisibility() == View.VISIBLE);
        tap(settings.findViewById(R.id.ll_version));
        // The dialog itself is the failure message, so a failing run shows which dialog was shown
        // instead.
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof CheckVersionDialog);
        assertEquals(View.GONE, settings.findViewById(R.id.iv_bubble_reddot).getVisibility());

        forgetStarted();
        tap(settings.findViewById(R.id.ll_privacy_policy));
        // The privacy row starts a screen whose "urls" extra carries the policy page's address.
        assertEquals("https://web.example/privacy/privacy.html", nextScreen().getStringExtra("urls"));
    }

    @Test
    public void debugBuildSwitchesTheServerEnvironmentAfterFiveTapsOnTheTopBar() {
        // Keeps the current mode so the finally block can restore it; otherwise "pre" would stay
        // in the static for later tests.
        String mode = UrlMode.defaultMode;
        // The gesture works only while the debug flag is set, so it is raised here and lowered in
        // finally.
        AppGlobal.isDebug = true;
        try {
            SettingActivity settings = start(SettingActivity.class, null);
            View bar = settings.findViewById(R.id.topbar).findViewById(R.id.view_bg);
            // Five clicks on the top bar's background view open the environment dialog, which is
            // then the latest dialog.
            for (int i = 0; i < 5; i++) {
                bar.performClick();
            }
            EggDialog egg = (EggDialog) ShadowDialog.getLatestDialog();
            ((RadioButton) egg.findViewById(R.id.radioButton_pre)).performClick();
            // Choosing "pre" and tapping confirm sets the static mode, saves it under "http_mode"
            // and closes the dialog.
            tap(egg.findViewById(R.id.button_zxing));
            assertEquals("pre", UrlMode.defaultMode);
            assertEquals("pre", BaseSharePreferenceUtill.getStringData(app, "http_mode", ""));
            assertFalse(egg.isShowing());
        } finally {
            AppGlobal.isDebug = false;
            UrlMode.defaultMode = mode;
        }
    }
}

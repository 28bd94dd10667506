/*
 * Checks four account screens against the stub server: feedback validation and sending, the about
 * and settings pages reading phone and page links from the server's configuration, the privacy
 * choice saved on leaving, and binding and releasing third-party accounts. A configuration change
 * reaches the app only through a new start of the main screen, so startWithTheConfiguration starts
 * it and waits for a fresh marker. opens() clears recorded starts before each tap, so the intent
 * it reads is the one that row started.
 */
package cn.melvono.dy.motv.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.MainActivity;
import cn.melvono.dy.motv.mvp.ui.activity.AboutUsActivity;
import cn.melvono.dy.motv.mvp.ui.activity.BindManageActivity;
import cn.melvono.dy.motv.mvp.ui.activity.FeedbackActivity;
import cn.melvono.dy.motv.mvp.ui.activity.PrivacySettingActivity;
import cn.melvono.dy.motv.mvp.ui.activity.SettingActivity;

import com.jess.arms.app.MMDataUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.share.third.ThirdUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubserver.MainEndpoints;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J15–J18: privacy settings, about us, feedback and third-party account binding. */
public class AccountScreensTest extends MainTestBase {

    @Test
    public void feedbackWithoutContentIsRefusedAndAValidOneReachesTheServer() {
        State.User user = logIn("13900000041");
        FeedbackActivity feedback = start(FeedbackActivity.class, null);
        EditText contact = feedback.findViewById(R.id.et_contact_way);
        EditText content = feedback.findViewById(R.id.et_content);
        TopBarView bar = feedback.findViewById(R.id.topbar);
        contact.setText("138 0000 0000");
        // Blank content is refused, and the screen stays open.
        content.setText("   ");
        tap(bar.getRightTextView());
        assertFalse(feedback.isFinishing());
        // A 1001-character text is refused with the too-long message; neither refusal sends any
        // request.
        content.setText(new String(new char[1001]).replace('\0', '长'));
        tap(bar.getRightTextView());
        assertEquals(feedback.getString(R.string.my_feedback_content_out), ShadowToast.getTextOfLatestToast());
        assertTrue(received("/app/issue").isEmpty());

        // Spaces in both the content and the contact are stripped before sending, as the stored
        // feedback shows.
        content.setText("播放 时 卡顿");
        tap(bar.getRightTextView());
        waitUntil("the screen to close", feedback::isFinishing);
        MainEndpoints.Feedback sent = main().feedbacks.get(0);
        assertEquals("播放时卡顿", sent.content);
        assertEquals("13800000000", sent.contact);
        assertEquals(user.id, sent.userId);
    }

    /** Starts the main screen and waits until the configuration that the server holds now has reached the app. */
    private void startWithTheConfiguration() {
        // A new id on each call makes the marker unique, so a configuration the app already held
        // cannot end the wait.
        String marker = "主题" + server.state.nextId();
        main().config.put("activityTag", marker);
        start(MainActivity.class, null);
        waitUntil("the configuration", () -> MMDataUtils.getInstance().mConfigJson.contains(marker));
    }

    /**
     * Returns the urls extra for web pages; otherwise it returns the class name of the screen the
     * row started.
     */
    private String opens(View row) {
        forgetStarted();
        tap(row);
        Intent next = nextScreen();
        return next.hasExtra("urls") ? next.getStringExtra("urls") : target(next);
    }

    @Test
    public void aboutUsAndSettingsUseTheServersPhoneAndPagesOrTheirPlaceholders() {
        // First pass: the configuration has no phone or page keys, so the screens show their
        // defaults, and feedback opens the app's own form.
        startWithTheConfiguration();
        AboutUsActivity about = start(AboutUsActivity.class, null);
        assertEquals("400-000-0000", ((TextView) about.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(FeedbackActivity.class.getName(), opens(about.findViewById(R.id.ll_feedback)));
        assertEquals("", opens(about.findViewById(R.id.ll_protocol)));
        assertEquals("https://web.example/privacy/privacy.html", opens(start(SettingActivity.class, null).findViewById(R.id.ll_privacy_policy)));

        // Second pass: every key is set, so each row opens the server's page.
        main().config.put("servicePhone", "400-123-4567");
        main().config.put("userAgreementUrl", "https://h5.app.example/agreement.html");
        main().config.put("privacyAgreementUrl", "https://h5.app.example/privacy.html");
        main().config.put("feedbackUrl", "https://h5.app.example/feedback.html");
        startWithTheConfiguration();
        about = start(AboutUsActivity.class, null);
        assertEquals("400-123-4567", ((TextView) about.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("https://h5.app.example/feedback.html", opens(about.findViewById(R.id.ll_feedback)));
        assertEquals("https://h5.app.example/agreement.html", opens(about.findViewById(R.id.ll_protocol)));
        assertEquals("https://h5.app.example/privacy.html", opens(about.findViewById(R.id.ll_privacy)));
        assertEquals("https://h5.app.example/privacy.html", opens(start(SettingActivity.class, null).findViewById(R.id.ll_privacy_policy)));
    }

    @Test
    public void privacyChoiceGoesToTheServerWhenLeaving() {
        logIn("13900000042");
        ActivityController<PrivacySettingActivity> privacy = Robolectric.buildActivity(PrivacySettingActivity.class).setup();
        // The tap comes only after the user's setting has been requested from the server.
        waitUntil("the user's setting", () -> !received("/user/userInfoByToken").isEmpty());
        tap(privacy.get().findViewById(R.id.setting_power_look_all_content));
        // Pausing stands for leaving the screen; the choice is then saved locally as 1 and sent as
        // indexPermission.
        privacy.pause();
        waitUntil("the saved choice", () -> "1".equals(BaseSharePreferenceUtill.getStringData(app, "index_permission_key", "")));
        assertEquals("1", received("/user/updateUserData").get(0).param("indexPermission"));
    }

    @Test
    public void accountsAreBoundWithThePlatformLoginsFieldsAndUnboundAfterConfirming() throws Exception {
        State.User user = logIn("13900000043");
        BindManageActivity bind = start(BindManageActivity.class, null);
        RecyclerView list = bind.findViewById(R.id.recycler_view);
        waitUntil("the three slots", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // The platform SDKs hand their sign-in results to the screen's ThirdUtil.
        Field field = BindManageActivity.class.getDeclaredField("thirdUtil");
        // The field is private, so reflection is used to feed platform sign-in results straight
        // into the screen.
        field.setAccessible(true);
        ThirdUtil platforms = (ThirdUtil) field.get(bind);
        // A LOGIN_QQ result binds its open id under key 4 and sends the avatar as uImage; the list
        // reloads to show the nickname.
        platforms.onLoginSuccess(ThirdUtil.LOGIN_QQ, "qq-open-id", "企鹅", "https://img.app.example/q.png", null);
        waitUntil("the slots reloaded", () -> findText(list, "昵称：企鹅") != null);
        assertEquals("qq-open-id", main().bindings.get(user.id).get(4).identity);
        assertEquals("https://img.app.example/q.png", received("/user/bindingByToken").get(0).param("uImage"));
        // A LOGIN_SINA result with no name or image binds under key 5, sending the last argument
        // as uWbId.
        platforms.onLoginSuccess(ThirdUtil.LOGIN_SINA, "weibo-token", null, null, "weibo-uid");
        waitUntil("the Weibo binding", () -> main().bindings.get(user.id).containsKey(5));
        assertEquals("weibo-uid", received("/user/bindingByToken").get(1).param("uWbId"));

        // Tapping the bound row asks for confirmation; the dialog's right button releases key 4,
        // and the nickname is no longer shown.
        tap(row(list, "昵称：企鹅"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        waitUntil("the QQ binding released", () -> !main().bindings.get(user.id).containsKey(4));
        waitUntil("the slots reloaded", () -> !findText(list, "昵称：企鹅").isShown());
    }
}

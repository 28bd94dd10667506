/*
 * Tests push messages from delivery to the notification tap and to the in-app message bar. push
 * hands a payload to the push SDK, runs by hand the intent service the SDK started, and returns
 * the notifications posted. Each test runs startAndAgree before pushing. The cases are: a JSON
 * message whose tap goes to its route while MainActivity is the top task; a plain-text message and
 * a vendor click, both of which open MainActivity; and notice bars, held or pushed, shown one at a
 * time.
 */
package cn.melvono.dy.motv.main;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import cn.melvono.dy.motv.mvp.MainActivity;
import cn.melvono.dy.motv.mvp.ui.activity.HandleThreeNotifyActivity;
import cn.melvono.dy.motv.service.GeTuiIntentService;
import cn.melvono.dy.motv.service.GeTuiPushService;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jess.arms.utils.BaseSharePreferenceUtill;

import com.pribenix.baseui.view.messgebar.MessageBarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import stubserver.MainEndpoints;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J7–J9: push, which the program starts after the privacy consent: a message becomes a
 * notification; its tap opens its route, or the main screen that queues it.
 */
public class PushTest extends MainTestBase {

    /** The push SDK hands the message to the app's intent service; returns the notifications shown. */
    private List<Notification> push(String payload) {
        // Delivery must report success. It only starts the intent service, so the next started
        // service is taken and run below.
        assertTrue(PushManager.getInstance().deliverTransmitMessage(app,
                new GTTransmitMessage("task", "m", payload.getBytes(StandardCharsets.UTF_8))));
        Intent delivery = shadowOf(app).getNextStartedService();
        // handleIntent runs the service's work on this thread, so the notifications are posted
        // when it returns.
        Robolectric.buildIntentService(GeTuiIntentService.class, delivery).create().handleIntent();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aNotificationTapOpensItsRouteAndReportsTheMessageRead() throws Exception {
        State.User user = logIn("13900000071");
        // The service started at launch must be the push service.
        assertEquals(GeTuiPushService.class.getName(), target(startAndAgree()));
        // A main screen exists but is paused and stopped, so it is not in front.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        List<Notification> shown = push("{\"msgId\":\"m1\",\"title\":\"新片上映\",\"content\":\"流浪星球\","
                + "\"url\":\"dayoucinema://showHall\",\"displayType\":1,\"androidHandleType\":0,\"androidConfig\":{}}");
        // The JSON payload must give exactly one notification, titled with its title field.
        assertEquals(1, shown.size());
        assertEquals("新片上映", shadowOf(shown.get(0)).getContentTitle());

        // The app is on screen: the tap goes straight to the route.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, MainActivity.class);
        // Setting this task list is what lets the tap's handling treat the app as being in front.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        forgetStarted();
        shown.get(0).contentIntent.send();
        Intent link = nextScreen();
        assertEquals("dayoucinema://showHall", link.getDataString());
        // The started intent is the link itself. Resolving it checks that RouterActivity is the
        // one that takes it.
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.RouterActivity", app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // The tap stores the message id under noticeId. The read report reaches the server later,
        // hence the wait.
        assertEquals("m1", BaseSharePreferenceUtill.getStringData(app, "noticeId", ""));
        waitUntil("the read report", () -> main().readMessages.contains(user.id + "/m1"));
    }

    @Test
    public void plainTextPushesAndVendorClicksOpenTheMainScreen() throws Exception {
        startAndAgree();
        // A payload that is not JSON becomes the notification's text.
        List<Notification> shown = push("今晚八点首映");
        assertEquals("今晚八点首映", shadowOf(shown.get(0)).getContentText());
        forgetStarted();
        shown.get(0).contentIntent.send();
        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), target(main));
        // The intentFlag extra marks this start of MainActivity as a notification click.
        assertEquals("NotificationClick", main.getStringExtra("intentFlag"));

        forgetStarted();
        // A vendor-channel click arrives as the pushMsg extra. The activity forwards it to
        // MainActivity and finishes.
        HandleThreeNotifyActivity vendor = start(HandleThreeNotifyActivity.class, new Intent().putExtra("pushMsg",
                "{\"msgId\":\"m2\",\"url\":\"dayoucinema://mine\",\"notice\":{\"id\":\"n2\"}}"));
        Intent queued = nextScreen();
        assertEquals(MainActivity.class.getName(), target(queued));
        assertTrue(vendor.isFinishing());
        // For a vendor click the stored id is the notice's id, not msgId.
        assertEquals("n2", BaseSharePreferenceUtill.getStringData(app, "noticeId", ""));
        // MainActivity started with the queued intent must then open the queued link.
        start(MainActivity.class, queued);
        assertEquals("dayoucinema://mine", nextScreen().getDataString());
    }

    @Test
    public void inFrontTheMessageBarShowsTheHeldAndPushedNoticesAndATapOpensItsLink() {
        State.User user = logIn("13900000073");
        MainEndpoints.Notice held = main().addNotice(server.state, user, "c1", "新片上映", "流浪星球今日上映", "dayoucinema://showHall");
        startAndAgree();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A device lays the main screen out again and again as it settles (status bar, insets); the bar waits for that.
        waitUntil("the held notice's bar", () -> {
            screen.getWindow().getDecorView().requestLayout();
            return ShadowDialog.getLatestDialog() instanceof MessageBarView;
        });
        MessageBarView bar = (MessageBarView) ShadowDialog.getLatestDialog();
        assertNotNull(findText(bar.getWindow().getDecorView(), "流浪星球今日上映"));
        // The held notice's isRead becomes 0 once the shown bar is reported.
        waitUntil("the shown notice reported", () -> "0".equals(held.isRead));
        // Idling for the notice's dwell time lets the bar's timer close it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(held.dwellTime));
        assertFalse(bar.isShowing());

        MainEndpoints.Notice pushed = main().addNotice(server.state, user, "c1", "影票到账", "好友送你一张影票", "dayoucinema://ticketList");
        // The notice travels in the payload as the Gson JSON of the server's own notice object.
        push("{\"msgId\":\"m3\",\"notice\":" + new Gson().toJson(pushed) + "}");
        waitUntil("the pushed notice's bar", () -> ShadowDialog.getLatestDialog() != bar);
        MessageBarView pushedBar = (MessageBarView) ShadowDialog.getLatestDialog();
        assertTrue(pushedBar.isShowing());
        // One bar at a time: a notice pushed while this bar shows waits until it closes.
        MainEndpoints.Notice waiting = main().addNotice(server.state, user, "c1", "新片上映", "城市之光今日上映", "dayoucinema://showHall");
        push("{\"msgId\":\"m4\",\"notice\":" + new Gson().toJson(waiting) + "}");
        // idle runs everything pending. If the waiting notice were shown now, its bar would be the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(pushedBar, ShadowDialog.getLatestDialog());
        forgetStarted();
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make one tap on the bar's window.
        pushedBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        pushedBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("dayoucinema://ticketList", nextScreen().getDataString());
        // Opening reports isRead 1, which differs from the 0 sent when a bar is shown.
        waitUntil("the opened notice reported", () -> "1".equals(pushed.isRead));
        // Once the opened bar has closed, the waiting notice gets its own bar.
        waitUntil("the waiting notice's bar", () -> ShadowDialog.getLatestDialog() != pushedBar);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "城市之光今日上映"));
    }
}

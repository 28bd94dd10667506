package cn.melvono.dy.motv.passport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.melvono.dy.motv.AppTestBase;

import com.pribenix.passport.R;
import com.pribenix.passport.utils.CountDownUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.PassportEndpoints;

/**
 * Passport tests: the login screens keep state in singletons that outlive one test (the shared SMS
 * countdown, the double-tap guard), so each test starts them afresh as a new process would.
 */
public abstract class PassportTestBase extends AppTestBase {

    @Before
    public void freshLoginScreens() throws Exception {
        CountDownUtil.instance().countDownTimer.cancel();
        CountDownUtil.instance().isSendCodeTimeFinish = true;
    }

    protected PassportEndpoints.PassportState passport() {
        return server.state.area(PassportEndpoints.PassportState.class);
    }

    /** A tap as a user makes it: after a pause longer than the double-tap guard. */
    protected static void tap(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        view.performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the screen that the given started intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the latest toast reads the given text. */
    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the latest dialog is an alert showing the given text; returns it. */
    protected static Dialog waitForAlert(String text) {
        waitUntil("alert " + text, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View content = dialog == null ? null : dialog.findViewById(com.pribenix.baseui.R.id.tv_content);
            return dialog != null && dialog.isShowing() && content instanceof TextView
                    && text.contentEquals(((TextView) content).getText());
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The wrong code for a pending one. */
    protected String wrongCode(String phone) {
        return passport().lastCode(phone).equals("0000") ? "1111" : "0000";
    }

    /** On the film search screen: searches a word, waits for its count of films, taps one. */
    protected static void pickFilm(Activity search, String word, int found, int position) {
        type(search, R.id.et_nickname, word);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        waitUntil("the search results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == found);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The screen the application itself was asked to start (ARouter from a non-activity context). */
    protected Intent nextStartedFromApp() {
        Intent[] next = new Intent[1];
        waitUntil("a started activity", () -> (next[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }
}

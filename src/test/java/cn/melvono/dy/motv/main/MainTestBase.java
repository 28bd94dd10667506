package cn.melvono.dy.motv.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;

import cn.melvono.dy.motv.AppTestBase;
import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;

import stubserver.MainEndpoints;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the main-area tests: this area's server state, screens started as the program starts them, taps. */
public abstract class MainTestBase extends AppTestBase {

    protected MainEndpoints.MainState main() {
        return server.state.area(MainEndpoints.MainState.class);
    }

    /**
     * Starts the program from its splash screen, agrees to the privacy terms and leaves it for the
     * background; returns the push service that the start ran.
     */
    protected Intent startAndAgree() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil("the privacy consent", () -> ShadowDialog.getLatestDialog() != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_privace_agree));
        splash.pause().stop().destroy();
        return shadowOf(app).getNextStartedService();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent == null ? new Intent(app, type) : intent.setClass(app, type)).setup().get();
    }

    /** Taps the view as a user does, after the app's double-tap guard has let time pass. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The next screen the program started, from any activity or the application, waiting for it. */
    protected static Intent nextScreen() {
        Intent[] next = new Intent[1];
        waitUntil("a started screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Forgets the screens started so far, so that the next one is the answer to what follows. */
    protected static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** The first view under root that shows exactly this text, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The clickable view that holds the text (the row a user taps). */
    protected static View row(View root, String text) {
        View view = findText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The page's prompt("schybrid://...") as the web view reports it. */
    protected static void prompt(WebView page, String message) {
        try {
            Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
            Object ignore = Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[]{receiver}, (p, m, a) -> null);
            JsPromptResult result = (JsPromptResult) JsPromptResult.class.getConstructor(receiver).newInstance(ignore);
            shadowOf(page).getWebChromeClient().onJsPrompt(page, page.getUrl(), message, "", result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prompts and returns the script the app answers with. */
    protected static String call(WebView page, String message) {
        prompt(page, message);
        waitUntil("the answer", () -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:"));
        String answer = shadowOf(page).getLastLoadedUrl();
        page.loadUrl("about:blank");
        return answer;
    }
}

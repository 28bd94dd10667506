package cn.melvono.dy.motv;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.melvono.dy.motv.mvp.ui.activity.WebActivity;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.igexin.sdk.PushManager;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.pribenix.baseui.view.messgebar.MessageBarController;
import com.pribenix.baseui.view.poplayer.PopCommonController;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stubserver.StubServer;
import stubserver.State;

import static org.junit.Assert.assertTrue;

/**
 * Starts the server stand-in for each test, then waits for the application's background start
 * (ARouter and the rest of MyApplication's pool-thread setup) to finish.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        freshProcessState();
        server = new StubServer().start();
        app = RuntimeEnvironment.getApplication();
        startProviders();
        waitUntil("ARouter initialised", AppTestBase::arouterReady);
        // ARouter initialises once per process: point its default context at this test's application.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }

    /**
     * As Android does at a process start and Robolectric does not, starts the manifest's provider
     * (utilcode's, which follows the activities to tell foreground from background) on the main
     * thread before any activity; a fresh process has counted none yet.
     */
    private void startProviders() throws Exception {
        Field instance = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        Object lifecycle = instance.get(null);
        for (String counter : new String[]{"mForegroundCount", "mConfigCount"}) {
            Field field = lifecycle.getClass().getDeclaredField(counter);
            field.setAccessible(true);
            field.setInt(lifecycle, 0);
        }
        Robolectric.buildContentProvider(UtilsFileProvider.class).create(app.getPackageManager()
                .getProviderInfo(new ComponentName(app, UtilsFileProvider.class), PackageManager.GET_META_DATA));
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        server.stop();
        freshProcessState();
    }

    /**
     * Static state outlives a test in this JVM as it would not outlive the app's process: the
     * double-tap guard's last tap, the event bus with its subscribers and sticky events, the
     * token refresh's in-progress mark, the push SDK's started services, the message bars'
     * controller and the pop layers' controller.
     */
    protected static void freshProcessState() throws ReflectiveOperationException {
        LoginUtil.updateToken = false;
        Field lastClick = DoubleClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        for (String service : new String[]{"pushService", "intentService"}) {
            Field started = PushManager.class.getDeclaredField(service);
            started.setAccessible(true);
            started.set(PushManager.getInstance(), null);
        }
        Field bars = MessageBarController.class.getDeclaredField("instance");
        bars.setAccessible(true);
        bars.set(null, null);
        Constructor<PopCommonController> pops = PopCommonController.class.getDeclaredConstructor();
        pops.setAccessible(true);
        Field popsInstance = Class.forName(PopCommonController.class.getName() + "$SingletonHolder").getDeclaredField("sInstance");
        popsInstance.setAccessible(true);
        popsInstance.set(null, pops.newInstance());
    }

    private static boolean arouterReady() {
        try {
            Field hasInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            return hasInit.getBoolean(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and its clock) until the condition holds, or fails after 10 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The requests the server received on the path, oldest first. */
    protected List<StubServer.Req> received(String path) {
        return server.received.stream().filter(req -> req.path.equals(path)).collect(Collectors.toList());
    }

    /** Every view of the type in the tree under root, in drawing order, added to into. */
    protected static <T extends View> List<T> views(View root, Class<T> type, List<T> into) {
        if (type.isInstance(root)) {
            into.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views(((ViewGroup) root).getChildAt(i), type, into);
        }
        return into;
    }

    /** The web view that the web screen shows its page in. */
    protected static WebView pageOf(WebActivity web) {
        return (WebView) ((ViewGroup) web.findViewById(R.id.webView)).getChildAt(0);
    }

    /** Stores a logged-in session as the login screen does, for an account the server knows. */
    protected State.User logIn(String phone) {
        State.User user = server.state.login(server.state.account(phone));
        BaseSharePreferenceUtill.saveStringData(app, LoginUtil.UID, user.id);
        BaseSharePreferenceUtill.saveStringData(app, LoginUtil.TOKEN, user.token);
        BaseSharePreferenceUtill.saveStringData(app, LoginUtil.REFRESH_TOKEN, user.refreshToken);
        return user;
    }

    /** The next screen the given activity (or the application) started, waiting for it. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil("a started activity", () -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}

package cn.melvono.dy.motv.film;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.melvono.dy.motv.AppTestBase;
import cn.melvono.dy.motv.mvp.MainActivity;

import com.pribenix.mainticket.R;
import com.pribenix.mainticket.mvp.ui.activity.VideoDetailActivity;
import com.pribenix.mainticket.mvp.ui.fragment.SellTicketFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/**
 * Opens the film screens as the program does (the buy tab of the main screen, a film's detail) and
 * drives them as a user does, against the server stand-in.
 */
public abstract class FilmTestBase extends AppTestBase {
    protected MainActivity main;
    protected SellTicketFragment buyTab;
    protected RecyclerView list;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Closes the screens a test opened, as the end of the process would: no subscriber outlives its test. */
    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = screens.get(i);
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // finished by the test already
            }
            unregister(screen.get());
            if (screen.get() instanceof FragmentActivity) {
                ((FragmentActivity) screen.get()).getSupportFragmentManager().getFragments().forEach(this::unregister);
            }
        }
    }

    private void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Creates, starts and resumes the screen an intent names. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> screen = Robolectric.buildActivity(type, intent);
            screens.add(screen);
            return screen.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view as a user does: not within the app's double-tap guard of the previous tap. */
    protected static void tap(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        assertTrue(view.performClick());
    }

    /** Opens the main screen (the buy tab shows first) and waits for the first page of films. */
    protected void openBuyTab() {
        main = launch(new Intent(app, MainActivity.class));
        buyTab = (SellTicketFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SellTicketFragment).findFirst().get();
        list = buyTab.getView().findViewById(R.id.showing_recyclerview);
        waitUntil("the first page of films", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
    }

    /** Opens a film's detail as a card of the buy tab does, and waits for the server's answer. */
    protected VideoDetailActivity openDetail(String filmId, String name, String spuId) {
        Intent intent = new Intent(app, VideoDetailActivity.class)
                .putExtra("film_id", filmId).putExtra("film_name_cn", name).putExtra("film_spu", spuId);
        VideoDetailActivity detail = launch(intent);
        TextView title = detail.findViewById(R.id.detail_title);
        waitUntil("the film's detail", () -> name.equals(title.getText().toString()));
        return detail;
    }

    /** The next screen started, from the given activity or from the application context (ARouter without a context). */
    protected Intent started(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil("a started activity", () -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next screen started for a result from the given activity, waiting for it. */
    protected static ShadowActivity.IntentForResult startedForResult(Activity from) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitUntil("a screen started for a result", () -> (next[0] = Shadows.shadowOf(from).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    /** The content of the popup window shown last (the SKU window, the share panel), waiting for it. */
    protected View popup() {
        waitUntil("a popup window", () -> Shadows.shadowOf(app).getLatestPopupWindow() != null
                && Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
        return Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** The last request the server received on a path. */
    protected StubServer.Req last(String path) {
        List<StubServer.Req> all = received(path);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The row at a list position (0 is the banner header), scrolled into view and laid out. */
    protected View card(int position) {
        list.scrollToPosition(position);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row, or the view of the given id inside it, right after laying it out. */
    protected void tapCard(int position, int id) {
        View row = card(position);
        assertTrue(id == 0 ? row.performClick() : row.findViewById(id).performClick());
    }
}

package cn.melvono.dy.motv.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.melvono.dy.motv.AppTestBase;
import cn.melvono.dy.motv.net.Api;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.pribenix.mainticket.api.TicketApi;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import stubserver.State;
import stubserver.TicketEndpoints;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the ticket, coupon and pay tests: opening the screen an intent names, reading what
 * a list shows, and the requests the server received.
 */
public abstract class TicketTestBase extends AppTestBase {

    /** Taps the view a moment after any earlier tap, as a user would. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        view.performClick();
    }

    /** Builds, starts and shows the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> controller(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected <T extends Activity> T open(Intent intent) {
        return this.<T>controller(intent).get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
    }

    /** The texts of every TextView the list shows, row after row. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Lays the list out tall enough to show every row, as scrolling through it would. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets answers already on their way arrive and be shown (about 300 ms). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitUntil("answers to arrive", () -> System.currentTimeMillis() > end);
    }

    /** The popup window the screen shows now, waiting for it. */
    protected PopupWindow shownPopup() {
        waitUntil("a popup", () -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow();
    }

    /** The next screen started from the application context (ARouter without an activity). */
    protected Intent nextStartedFromApp() {
        Intent[] next = new Intent[1];
        waitUntil("a started activity", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** One of the app's Retrofit services, as its models obtain them. */
    protected <S> S api(Class<S> service) {
        return ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(service);
    }

    /** Sends a request through the app's network stack and waits for its answer. */
    protected static <T> BaseDataBean<T> call(Observable<BaseDataBean<T>> request) {
        List<Object> answer = Collections.synchronizedList(new ArrayList<>());
        request.subscribeOn(Schedulers.io()).subscribe(answer::add, answer::add);
        waitUntil("the answer", () -> !answer.isEmpty());
        if (answer.get(0) instanceof Throwable) {
            throw new AssertionError((Throwable) answer.get(0));
        }
        @SuppressWarnings("unchecked")
        BaseDataBean<T> bean = (BaseDataBean<T>) answer.get(0);
        return bean;
    }

    /** A key code the server seeded that redeems into the named coupon. */
    protected String keyCode(String coupon) {
        for (Map.Entry<String, TicketEndpoints.CouponKind> entry : server.state.area(TicketEndpoints.TicketState.class).keyCodes.entrySet()) {
            if (entry.getValue().name.equals(coupon)) {
                return entry.getKey();
            }
        }
        throw new AssertionError("no key code for " + coupon);
    }

    /** Gives the user the named coupon, as redeeming one of its key codes would. */
    protected TicketEndpoints.Coupon coupon(State.User user, String name) {
        TicketEndpoints.TicketState wallet = server.state.area(TicketEndpoints.TicketState.class);
        return wallet.issueCoupon(user, wallet.keyCodes.get(keyCode(name)));
    }

    /** The logged-in user gives n tickets of the sku: the give code, as the give screen asks for it. */
    protected String giveCode(String skuId, int n) {
        return call(api(Api.class).createGiveCode(new GetParamsUtill().add("skuId", skuId).add("ticketNum", String.valueOf(n))
                .add("channelId", "0").add("ticketType", "0").add("roomId", "0").getParams())).data.giveCode;
    }

    /** The logged-in user accepts a ticket of the give code, as the shared page does. */
    protected String accept(String code) {
        return call(api(TicketApi.class).acceptTicket(new GetParamsUtill().add("giveCode", code).getParams())).data.skuId;
    }
}

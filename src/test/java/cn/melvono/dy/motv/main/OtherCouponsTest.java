/*
 * Tests the fragment that lists a user's prizes of one kind. prizesOfKind hosts the fragment in a
 * bare FragmentActivity, waits until its adapter holds exactly the expected row count, and lays
 * the list out so that rows get view holders. The test seeds three prizes on the stub server and
 * checks several things: the type sent with the prize request, the date-range text, and the
 * invalid mark on the expired prize. It then copies a code and taps the use row, and finally loads
 * a second kind to see its source text.
 */
package cn.melvono.dy.motv.main;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.ui.fragment.UserOtherCouponsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.MainEndpoints;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J34: the list of the user's other prizes, one kind at a time. */
public class OtherCouponsTest extends MainTestBase {

    private RecyclerView prizesOfKind(String kind, int rows) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        // The fragment is added into this box, so the box gets R.id.content, the id the
        // transaction below names as the container.
        box.setId(R.id.content);
        host.setContentView(box);
        UserOtherCouponsFragment prizes = UserOtherCouponsFragment.newInstance();
        prizes.setData(kind);
        host.getSupportFragmentManager().beginTransaction().add(R.id.content, prizes).commitNow();
        RecyclerView list = prizes.getView().findViewById(R.id.recycler_view);
        // The count must equal rows exactly. A non-null adapter alone could be read before the
        // prize request has answered.
        waitUntil("the prizes", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // In a test a RecyclerView binds no view holders until it is measured and laid out, so
        // shown() would get null. The AT_MOST height of 100000 leaves room for every row to be
        // bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    private static View shown(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsThePrizesOfItsKind() {
        State.User user = logIn("13900000091");
        MainEndpoints.Prize expired = main().addPrize(server.state, user, "1", "首映礼海报", "GIFT-0", null, "首映抽奖");
        // Ending one second ago makes this prize expired. It is the row that must show the invalid
        // mark.
        expired.endTime = System.currentTimeMillis() - 1000;
        main().addPrize(server.state, user, "1", "观影周边", "GIFT-1", "dayoucinema://couponList", "首映抽奖");
        main().addPrize(server.state, user, "3", "100积分", "PTS-1", null, "签到活动");
        RecyclerView list = prizesOfKind("1", 2);
        waitUntil("the row", () -> findText(list, "观影周边") != null);
        // The kind passed to setData reaches the server as the type parameter of the prize record
        // request.
        assertEquals("1", received("/prizeActivity/prizeRecord").get(0).param("type"));
        String time = ((TextView) shown(list, 0).findViewById(R.id.other_time)).getText().toString();
        assertTrue(time, time.matches("\\d{4}\\.\\d{2}\\.\\d{2}-\\d{4}\\.\\d{2}\\.\\d{2}"));
        // Row 0 hides the mark and row 1 shows it, so the expired prize is listed after the valid
        // one.
        assertEquals(View.GONE, shown(list, 0).findViewById(R.id.other_invalid_coupon).getVisibility());
        assertEquals(View.VISIBLE, shown(list, 1).findViewById(R.id.other_invalid_coupon).getVisibility());

        // The copy button's text begins with a space, and findText matches the whole text exactly,
        // so the space is part of the search.
        tap(findText(list, " 点击复制"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GIFT-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Clears earlier starts so that nextScreen returns what the use tap opens.
        forgetStarted();
        tap(row(list, "去使用"));
        assertEquals("dayoucinema://couponList", nextScreen().getDataString());

        // A second fragment on kind 3 must list the single points prize with its source text.
        RecyclerView points = prizesOfKind("3", 1);
        waitUntil("the source", () -> findText(points, "签到活动") != null);
    }
}

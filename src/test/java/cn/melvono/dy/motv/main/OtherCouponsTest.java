package cn.melvono.dy.motv.main;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.ui.fragment.UserOtherCouponsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.State;

import static org.junit.Assert.assertEquals;

/** J34: the list of the user's other prizes, one kind at a time. */
public class OtherCouponsTest extends MainTestBase {

    @Test
    public void listsThePrizesOfItsKind() {
        State.User user = logIn("13900000091");
        main().addPrize(server.state, user, "1", "观影周边", "GIFT-1", "dayoucinema://couponList");
        main().addPrize(server.state, user, "3", "100积分", "PTS-1", null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        box.setId(R.id.content);
        host.setContentView(box);
        UserOtherCouponsFragment prizes = UserOtherCouponsFragment.newInstance();
        prizes.setData("1");
        host.getSupportFragmentManager().beginTransaction().add(R.id.content, prizes).commitNow();
        RecyclerView list = prizes.getView().findViewById(R.id.recycler_view);
        waitUntil("the prizes", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        waitUntil("the row", () -> findText(list, "观影周边") != null);
        assertEquals("1", requests("/prizeActivity/prizeRecord").get(0).param("type"));

        tap(findText(list, " 点击复制"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GIFT-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        forgetStarted();
        tap(row(list, "去使用"));
        assertEquals("dayoucinema://couponList", nextScreen().getDataString());
    }
}

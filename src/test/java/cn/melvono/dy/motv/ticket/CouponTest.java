package cn.melvono.dy.motv.ticket;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.ui.activity.AvailableCouponFilmsActivity;
import cn.melvono.dy.motv.mvp.ui.activity.CDKEYActivity;
import cn.melvono.dy.motv.mvp.ui.activity.UserCouponsActivity;
import cn.melvono.dy.motv.widget.dialog.WatchFilmDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.State;
import stubserver.TicketEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J7 my coupons, J8 redeeming a key code, J9 the films of a coupon, J10 exchanging a coupon for a
 * session.
 */
public class CouponTest extends TicketTestBase {

    /** A key code the server seeded that redeems into the named coupon. */
    private String keyCode(String coupon) {
        for (Map.Entry<String, TicketEndpoints.CouponKind> entry : server.state.area(TicketEndpoints.TicketState.class).keyCodes.entrySet()) {
            if (entry.getValue().name.equals(coupon)) {
                return entry.getKey();
            }
        }
        throw new AssertionError("no key code for " + coupon);
    }

    /** My coupons as the personal centre opens it. */
    private ActivityController<UserCouponsActivity> myCoupons() {
        ARouter.getInstance().build("/user/MyCouponsActivity").navigation(app);
        Intent intent = nextStartedFromApp();
        assertEquals(UserCouponsActivity.class.getName(), intent.getComponent().getClassName());
        return controller(intent);
    }

    private CDKEYActivity keyCodeScreen(UserCouponsActivity coupons) {
        tap(coupons.findViewById(R.id.top_bar_right));
        return open(nextStarted(coupons));
    }

    @Test
    public void aKeyCodeRedeemsOnceIntoACoupon() {
        logIn("13900000031");
        String code = keyCode("10元立减券");
        ActivityController<UserCouponsActivity> coupons = myCoupons();
        RecyclerView list = coupons.get().findViewById(R.id.recycler_view);
        waitUntil("the empty list", () -> received("/coupon/list").size() == 1);
        assertEquals(0, count(list));

        CDKEYActivity keyScreen = keyCodeScreen(coupons.get());
        assertFalse(keyScreen.findViewById(R.id.bt_submit).isEnabled());
        ((EditText) keyScreen.findViewById(R.id.et_cdkey)).setText(" " + code + " ");
        assertTrue(keyScreen.findViewById(R.id.bt_submit).isEnabled());
        tap(keyScreen.findViewById(R.id.bt_submit));
        waitUntil("the redeemed code", keyScreen::isFinishing);
        assertEquals(code, received("/coupon/addCoupon").get(0).param("couponCode"));

        coupons.pause().resume();
        waitUntil("the coupon", () -> count(list) == 1);
        assertTrue(texts(row(list, 0)).contains("10元立减券"));

        CDKEYActivity again = keyCodeScreen(coupons.get());
        ((EditText) again.findViewById(R.id.et_cdkey)).setText(code);
        tap(again.findViewById(R.id.bt_submit));
        waitUntil("the refusal", () -> received("/coupon/addCoupon").size() == 2 && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("兑换码无效或已被使用", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void anEmptyKeyCodeIsRefused() {
        logIn("13900000032");
        CDKEYActivity keyScreen = open(CDKEYActivity.class);
        ((EditText) keyScreen.findViewById(R.id.et_cdkey)).setText("   ");
        assertFalse(keyScreen.findViewById(R.id.bt_submit).isEnabled());
        tap(keyScreen.findViewById(R.id.bt_submit));
        waitUntil("a moment", () -> true);
        assertTrue(received("/coupon/addCoupon").isEmpty());
        assertFalse(keyScreen.isFinishing());
    }

    @Test
    public void aCouponsFilmsPageAndExchangingOneYieldsATicket() {
        State.User user = logIn("13900000033");
        TicketEndpoints.TicketState wallet = server.state.area(TicketEndpoints.TicketState.class);
        TicketEndpoints.Coupon coupon = wallet.issueCoupon(user, wallet.keyCodes.get(keyCode("全场观影兑换券")));
        ActivityController<UserCouponsActivity> coupons = myCoupons();
        RecyclerView list = coupons.get().findViewById(R.id.recycler_view);
        waitUntil("the coupon", () -> count(list) == 1);
        tap(row(list, 0));
        Intent next = nextStartedFromApp();
        assertEquals(coupon.couponId, next.getStringExtra("couponId"));

        AvailableCouponFilmsActivity films = open(next);
        RecyclerView grid = films.findViewById(R.id.recycler_view);
        waitUntil("the first page", () -> grid.getAdapter() != null && ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() == 6);
        ((SmartRefreshLayout) films.findViewById(R.id.refreshLayout)).autoLoadMore();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        waitUntil("the second page", () -> adapter.getData().size() == 12);

        tap(row(grid, adapter.getHeaderLayoutCount() + 2).findViewById(R.id.frist_));
        waitUntil("the sessions", () -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow sessions = shadowOf(app).getLatestPopupWindow();
        tap(sessions.getContentView().findViewById(R.id.btn_buy));
        waitUntil("the exchange", films::isFinishing);

        assertEquals(1, coupon.status);
        assertEquals(1, server.state.ticketsOf(user).size());
        State.Ticket ticket = server.state.ticketsOf(user).get(0);
        assertEquals("304", ticket.sku.skuId);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WatchFilmDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}

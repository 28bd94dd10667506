/*
 * Tests coupons as the personal centre shows them. The tests cover redeeming a key code into a
 * coupon, opening a coupon's film page with paging, and exchanging a coupon for a session, which
 * yields a ticket. myCoupons returns the activity controller, so that pause and resume reload the
 * list. Coupons and key codes are seeded in the stub server first, and the tests then check coupon
 * status, issued tickets, requests sent and the dialog or toast shown.
 */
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

import stubserver.State;
import stubserver.TicketEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J7 my coupons, J8 redeeming a key code, J9 the films of a coupon, J10 exchanging a coupon for a
 * session.
 */
public class CouponTest extends TicketTestBase {

    /** My coupons as the personal centre opens it. */
    private ActivityController<UserCouponsActivity> myCoupons() {
        // The route resolves to UserCouponsActivity. The controller is returned so that tests can
        // pause and resume it to reload the list.
        ARouter.getInstance().build("/user/MyCouponsActivity").navigation(app);
        Intent intent = nextStartedFromApp();
        assertEquals(UserCouponsActivity.class.getName(), intent.getComponent().getClassName());
        return controller(intent);
    }

    /** My coupons holding the one named coupon, which is tapped. */
    private TicketEndpoints.Coupon tapCoupon(State.User user, String name) {
        // Seeded before the list opens, so the list holds exactly this one coupon.
        TicketEndpoints.Coupon coupon = coupon(user, name);
        RecyclerView list = myCoupons().get().findViewById(R.id.recycler_view);
        waitUntil("the coupon", () -> count(list) == 1);
        tap(row(list, 0));
        return coupon;
    }

    private CDKEYActivity keyCodeScreen(UserCouponsActivity coupons) {
        // The top-bar right button opens the key code screen.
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

        // Pausing and resuming makes the list request the coupons again.
        coupons.pause().resume();
        waitUntil("the coupon", () -> count(list) == 1);
        assertTrue(texts(row(list, 0)).contains("10元立减券"));

        CDKEYActivity again = keyCodeScreen(coupons.get());
        ((EditText) again.findViewById(R.id.et_cdkey)).setText(code);
        tap(again.findViewById(R.id.bt_submit));
        waitUntil("the refusal", () -> "兑换码无效或已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, received("/coupon/addCoupon").size());
        assertFalse(again.isFinishing());
    }

    @Test
    public void anEmptyKeyCodeIsRefused() {
        logIn("13900000032");
        CDKEYActivity keyScreen = open(CDKEYActivity.class);
        ((EditText) keyScreen.findViewById(R.id.et_cdkey)).setText("   ");
        assertFalse(keyScreen.findViewById(R.id.bt_submit).isEnabled());
        tap(keyScreen.findViewById(R.id.bt_submit));
        settle();
        assertTrue(received("/coupon/addCoupon").isEmpty());
        assertFalse(keyScreen.isFinishing());
    }

    @Test
    public void aCouponsFilmsPageAndExchangingOneYieldsATicket() {
        State.User user = logIn("13900000033");
        TicketEndpoints.Coupon coupon = tapCoupon(user, "全场观影兑换券");
        Intent next = nextStartedFromApp();
        assertEquals(coupon.couponId, next.getStringExtra("couponId"));

        AvailableCouponFilmsActivity films = open(next);
        RecyclerView grid = films.findViewById(R.id.recycler_view);
        // The first page holds six films, and loading more brings the total to twelve.
        waitUntil("the first page", () -> grid.getAdapter() != null && ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() == 6);
        ((SmartRefreshLayout) films.findViewById(R.id.refreshLayout)).autoLoadMore();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        waitUntil("the second page", () -> adapter.getData().size() == 12);

        // The row position is offset by the adapter's header count, so this taps the third film.
        // Its frist_ view opens the sessions popup, whose buy button exchanges the coupon for sku
        // 304.
        tap(row(grid, adapter.getHeaderLayoutCount() + 2).findViewById(R.id.frist_));
        tap(shownPopup().getContentView().findViewById(R.id.btn_buy));
        waitUntil("the exchange", films::isFinishing);

        assertEquals(1, coupon.status);
        assertEquals(1, server.state.ticketsOf(user).size());
        State.Ticket ticket = server.state.ticketsOf(user).get(0);
        assertEquals("304", ticket.sku.skuId);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WatchFilmDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSingleFilmCouponExchangesStraightFromTheList() {
        State.User user = logIn("13900000034");
        TicketEndpoints.Coupon coupon = tapCoupon(user, "《山海之间》兑换券");
        // A coupon for a single film opens the sessions popup straight from the list, with the sku
        // list requested for spu 201.
        PopupWindow sessions = shownPopup();
        assertEquals("201", received("/coupon/couponFilm/skuList").get(0).param("spuId"));
        tap(sessions.getContentView().findViewById(R.id.btn_buy));
        // After the exchange the coupon list is requested a second time.
        waitUntil("the exchange", () -> coupon.status == 1 && received("/coupon/list").size() == 2);
        assertEquals("302", server.state.ticketsOf(user).get(0).sku.skuId);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WatchFilmDialog);
    }

    @Test
    public void aRefreshAfterTheLastCouponWentEmptiesTheList() {
        State.User user = logIn("13900000035");
        TicketEndpoints.Coupon coupon = coupon(user, "10元立减券");
        ActivityController<UserCouponsActivity> coupons = myCoupons();
        RecyclerView list = coupons.get().findViewById(R.id.recycler_view);
        waitUntil("the coupon", () -> count(list) == 1);
        // Removing the coupon from the stub state and reloading the list leaves it empty.
        server.state.area(TicketEndpoints.TicketState.class).coupons.remove(coupon);
        coupons.pause().resume();
        waitUntil("the emptied list", () -> count(list) == 0);
    }
}

/*
 * Tests the order screen against a stub server whose state each test seeds and then inspects,
 * logging in with its own phone number. payScreen opens the screen through its ARouter path and
 * waits until it has loaded. pick opens the coupon popup and ticks a row. The tests then tap pay
 * and check several results: the request log (received), coupon status, tickets in server.state,
 * the latest toast and which activity starts next. The zero-price test goes on to the ticket
 * machine screen and from there to the player intent.
 */
package cn.melvono.dy.motv.pay;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.PayVerifyBean;
import cn.melvono.dy.motv.mvp.MainActivity;
import cn.melvono.dy.motv.mvp.ui.activity.PayActivity;
import cn.melvono.dy.motv.mvp.ui.activity.PayCompleteActivity;
import cn.melvono.dy.motv.mvp.ui.activity.PayCrowdFinishActivity;
import cn.melvono.dy.motv.net.Api;
import cn.melvono.dy.motv.mvp.ui.activity.PayMachineActivity;
import cn.melvono.dy.motv.ticket.TicketTestBase;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.net.GetParamsUtill;
import com.pribenix.baseui.core.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.PayEndpoints;
import stubserver.State;
import stubserver.TicketEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12 confirming and paying an order, J13 the ticket machine after a paid one.
 */
public class PayTest extends TicketTestBase {

    /** The pay screen as a film's buy window opens it, loaded. */
    private PayActivity payScreen(String skuId, String spuId) {
        // Builds the route with the same extras the film's buy window passes. navigation() is
        // called without a context, so the screen is started from the application and is picked up
        // with nextStartedFromApp.
        ARouter.getInstance().build("/pay/PayActivity").withString("buyNum", "1").withString("skuId", skuId)
                .withString("spuId", spuId).withString("source", "VideoDetailActivity").navigation();
        PayActivity pay = open(nextStartedFromApp());
        // The screen shows its content only after both the coupon list and the payment info have
        // arrived. Waiting for both requests before settle means the views are filled when tests
        // read them.
        waitUntil("the order", () -> !received("/coupon/film/list").isEmpty() && !received("/pay/payment/get").isEmpty());
        settle();
        return pay;
    }

    /** Opens the coupon picker, ticks the coupon at the position and waits for its budget. */
    private PopupWindow pick(PayActivity pay, int position) {
        // Tapping the coupon row shows a popup. getLatestPopupWindow returns the one shown most
        // recently, so it must be read right after this tap.
        tap(pay.findViewById(R.id.rl_choose_coupon));
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        tap(row(picker.getContentView().findViewById(R.id.rv_coupon), position));
        // Ticking a coupon sends exactly one /coupon/budget request. The check for size 1 relies
        // on pick being called at most once per test.
        waitUntil("the budget", () -> received("/coupon/budget").size() == 1);
        settle();
        return picker;
    }

    /**
     * Only taps the pay button. What follows depends on the chosen coupon, the pay method and the
     * network: a directPay request, a toast, or the ticket machine screen.
     */
    private static void payNow(PayActivity pay) {
        tap(pay.findViewById(R.id.btn_pay));
    }

    @Test
    public void aCouponCoveringThePriceMakesAZeroPriceOrderAndDispensesTheTicket() {
        State.User user = logIn("13900000041");
        TicketEndpoints.Coupon exchange = coupon(user, "全场观影兑换券");
        PayActivity pay = payScreen("300", "200");
        assertEquals("流浪星球", ((TextView) pay.findViewById(R.id.tv_movie_name)).getText().toString());
        PopupWindow picker = pick(pay, 0);
        // The exchange coupon covers the whole price, so the popup already shows "¥ 0" before the
        // choice is confirmed.
        assertEquals("¥ 0", ((TextView) picker.getContentView().findViewById(R.id.tv_price_01)).getText().toString());
        tap(picker.getContentView().findViewById(R.id.btn_ok));
        assertEquals("¥ 0", ((TextView) pay.findViewById(R.id.tv_total_money)).getText().toString());
        // With a zero total, the pay button switches from a pay label to the exchange text.
        assertEquals(app.getString(R.string.sku_info_exchange_now), ((TextView) pay.findViewById(R.id.btn_pay)).getText().toString());

        payNow(pay);
        // A zero-price order goes straight to the ticket machine screen and finishes the pay
        // screen. The directPay request carries the coupon, which the server marks used with
        // status 1.
        Intent machine = nextStartedFromApp();
        assertEquals(PayMachineActivity.class.getName(), machine.getComponent().getClassName());
        assertTrue(pay.isFinishing());
        assertEquals(exchange.couponId, received("/pay/directPay").get(0).param("couponId"));
        assertEquals(1, exchange.status);
        State.Ticket ticket = server.state.ticketsOf(user).get(0);
        assertEquals("300", ticket.sku.skuId);

        PayMachineActivity dispensed = open(machine);
        assertTrue(texts(dispensed.findViewById(R.id.view_card_higher_middle)).contains("流浪星球"));
        // The ticket machine shows the film at once. btn_go_to_pay only becomes visible after the
        // ticket is out, so tapping it earlier would start nothing.
        waitUntil("the ticket out", () -> dispensed.findViewById(R.id.btn_go_to_pay).getVisibility() == View.VISIBLE);
        tap(dispensed.findViewById(R.id.btn_go_to_pay));
        Intent player = nextStartedFromApp();
        // The player intent carries the number of the ticket the server issued and the sku id
        // "300".
        assertEquals(ticket.ticketNo, player.getStringExtra("ticketNum"));
        assertEquals("300", player.getStringExtra("skuId"));
    }

    @Test
    public void aPricedOrderThroughAlipayOrWechatStaysUnpaid() {
        State.User user = logIn("13900000042");
        PayActivity pay = payScreen("300", "200");
        payNow(pay);
        waitUntil("the Alipay order", () -> received("/pay/directPay").size() == 1);
        // Alipay is the default method and is sent as payType "2". Tapping rl_pay_wechat switches
        // the next order to "3".
        assertEquals("2", received("/pay/directPay").get(0).param("payType"));

        tap(pay.findViewById(R.id.rl_pay_wechat));
        payNow(pay);
        waitUntil("the WeChat order", () -> received("/pay/directPay").size() == 2);
        settle();
        assertEquals("3", received("/pay/directPay").get(1).param("payType"));
        // A success reported to the screen is checked with the server, which knows it unpaid.
        EventBus.getDefault().post(new MessageEvent(103, null, null));
        // Event code 103 makes the screen verify the payment through /pay/wxpay/notify.
        waitUntil("the verification", () -> received("/pay/wxpay/notify").size() == 1);
        // The stub still holds the order as unpaid, so its answer reaches the user only as this
        // toast.
        waitUntil("its answer", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        // After a refused verification the screen stays open, no ticket is issued and every
        // recorded order keeps status 0.
        assertFalse(pay.isFinishing());
        assertTrue(server.state.ticketsOf(user).isEmpty());
        for (PayEndpoints.Order order : server.state.area(PayEndpoints.PayState.class).orders) {
            assertEquals(0, order.status);
        }
    }

    @Test
    public void aCouponNoLongerAvailableIsRefusedWithTheServersMessage() {
        State.User user = logIn("13900000043");
        coupon(user, "全场观影兑换券");
        TicketEndpoints.Coupon gone = coupon(user, "10元立减券");
        PayActivity pay = payScreen("300", "200");
        // The status changes after the screen has loaded its coupon list, so the picker still
        // offers the coupon. The refusal comes back only from the budget request and is shown as
        // the server's message in a toast.
        gone.status = 1;
        pick(pay, 0);
        assertEquals("该优惠券已使用或已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkIsRefusedBeforePaying() {
        logIn("13900000044");
        PayActivity pay = payScreen("300", "200");
        // A null active network makes the screen refuse before any request. The empty directPay
        // log shows that nothing was sent.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        payNow(pay);
        assertEquals(app.getString(R.string.pay_net_error), ShadowToast.getTextOfLatestToast());
        assertTrue(received("/pay/directPay").isEmpty());
    }

    @Test
    public void payCompleteLeadsHomeOrToPlay() {
        // Needs no login or server data, because the screen is opened directly and only its two
        // buttons are checked.
        PayCompleteActivity done = open(PayCompleteActivity.class);
        tap(done.findViewById(R.id.btn_back_home));
        assertEquals(MainActivity.class.getName(), nextStarted(done).getComponent().getClassName());
        tap(done.findViewById(R.id.btn_go_play));
        // The play button passes intentFlag "PaySuccess" and finishes the screen. The home button
        // only starts MainActivity.
        assertEquals("PaySuccess", nextStarted(done).getStringExtra("intentFlag"));
        assertTrue(done.isFinishing());
    }

    @Test
    public void crowdPayFinishShowsTheVerifiedOrder() {
        State.User user = logIn("13900000045");
        TicketEndpoints.Coupon exchange = coupon(user, "全场观影兑换券");
        // Calls the API directly instead of going through the UI, to get a verified order bean to
        // pass in. orderId is empty and the exchange coupon is used.
        PayVerifyBean paid = call(api(Api.class).payDirectPay(new GetParamsUtill().add("skuId", "300").add("buyNumber", "1")
                .add("couponId", exchange.couponId).add("payType", "2").add("orderId", "").getParams())).data.getPayVerifyBean();
        PayCrowdFinishActivity finish = open(new Intent(app, PayCrowdFinishActivity.class).putExtra("payVerifyBean", paid));
        assertEquals(paid.orderNo, ((TextView) finish.findViewById(R.id.activity_pay_crowd_finish_orderNo)).getText().toString());
        // The screen shows the first ten characters of the create time with dashes turned into
        // dots, so "yyyy-MM-dd HH:mm" is shown as "yyyy.MM.dd".
        assertEquals(paid.getCreateTime().substring(0, 10).replace("-", "."),
                ((TextView) finish.findViewById(R.id.activity_pay_crowd_finish_createTime)).getText().toString());
        assertEquals("¥45.00", ((TextView) finish.findViewById(R.id.activity_pay_crowd_finish_price)).getText().toString());
    }
}

/*
 * Calls the web bridge's payment and coupon methods as a page inside WebActivity would, then
 * checks what reaches the server. The calls cover a direct pay order, a reward order, and coupon
 * exchanges that yield a ticket or a room session. bridge invokes the static SCHYUIInterface
 * method by reflection with the page, the parsed JSON and a callback bound to the call's sid. The
 * reply to the page then shows in the WebView's last loaded URL.
 */
package cn.melvono.dy.motv.pay;

import android.content.Intent;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.hybrid.SCHYUIInterface;
import cn.melvono.dy.motv.mvp.ui.activity.WebActivity;
import cn.melvono.dy.motv.ticket.TicketTestBase;

import com.obvano.jsbridge.core.X5JsCallback;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import stubserver.PayEndpoints;
import stubserver.State;
import stubserver.TicketEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page's calls into payment (J16 PayUtil) and coupon exchange (J10 FilmExchangeComponent).
 */
public class PayFromWebTest extends TicketTestBase {

    private WebView page() {
        // The page is opened with the urls extra, and pageOf returns its WebView for the bridge
        // calls.
        return pageOf(open(new Intent(app, WebActivity.class).putExtra("urls", "https://h5.app.example/pay.html")));
    }

    /** What the bridge does for the page's call "SCHYUIInterface:sid/method?json". */
    private static void bridge(WebView page, String method, String sid, String json) {
        try {
            // getMethod finds only public methods, and invoking with a null receiver requires them
            // to be static. A lookup, call or JSON failure is rethrown unchecked so the test stops
            // at once.
            SCHYUIInterface.class.getMethod(method, WebView.class, JSONObject.class, X5JsCallback.class)
                    .invoke(null, page, new JSONObject(json), X5JsCallback.newInstance(page, sid));
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aPagesPaymentGoesToTheStandInsAndStaysUnpaid() {
        State.User user = logIn("13900000071");
        // Both PayUtil statics are set to known values, so the changes checked below come from
        // this test's calls.
        PayUtil.REWARD_ID = -1;
        PayUtil.REDIRECT_URL = false;
        State.Ticket ticket = server.state.issueTicket(server.state.skus.get("300"), user);
        WebView page = page();
        // The call asks for one unit of SKU 302 with an empty orderId, and the server answers it
        // through directPay.
        bridge(page, "webOpenNativePay", "5", "{\"skuId\":\"302\",\"buyNumber\":\"1\",\"payType\":\"3\",\"orderId\":\"\"}");
        waitUntil("the order", () -> received("/pay/directPay").size() == 1);
        settle();
        assertTrue(PayUtil.REDIRECT_URL);
        PayEndpoints.Order order = server.state.area(PayEndpoints.PayState.class).orders.get(0);
        // Status 0 is an order that was placed but not paid.
        assertEquals(0, order.status);
        assertEquals("302", order.sku.skuId);

        // The reward names the ticket issued above and a fee of 5.
        bridge(page, "webOpenNativeReward", "6", "{\"ticketNo\":\"" + ticket.ticketNo + "\",\"rewardFee\":\"5\"}");
        waitUntil("the reward order", () -> received("/pay/wxpay/reward/confirm").size() == 1);
        waitUntil("the reward id", () -> PayUtil.REWARD_ID != -1);
        // The user still holds only the ticket issued above, so neither call added a ticket.
        assertEquals(1, server.state.ticketsOf(user).size());
    }

    @Test
    public void aPagesCouponExchangeYieldsATicket() {
        State.User user = logIn("13900000072");
        TicketEndpoints.Coupon coupon = coupon(user, "全场观影兑换券");
        WebView page = page();
        bridge(page, "openCouponExchangeWindow", "7", "{\"couponId\":\"" + coupon.couponId + "\",\"couponType\":0,\"spuId\":\"205\"}");
        // Tapping buy in the exchange popup confirms the exchange.
        tap(shownPopup().getContentView().findViewById(R.id.btn_buy));
        // The callback answers the page with a javascript: URL whose WindVane.onSuccess call
        // carries sid 7 as its first argument.
        waitUntil("the answer to the page", () -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:WindVane.onSuccess(7,"));
        State.Ticket ticket = server.state.ticketsOf(user).get(0);
        // The whole-venue coupon for SPU 205 yields a ticket of SKU 310, and its number is passed
        // back to the page.
        assertEquals("310", ticket.sku.skuId);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains(ticket.ticketNo));
        // Status 1 marks the coupon as used.
        assertEquals(1, coupon.status);
    }

    @Test
    public void aRoomsOnlyCouponExchangesForARoomSession() {
        State.User user = logIn("13900000073");
        TicketEndpoints.Coupon coupon = coupon(user, "放映厅观影兑换券");
        bridge(page(), "openCouponExchangeWindow", "8", "{\"couponId\":\"" + coupon.couponId + "\",\"couponType\":0,\"spuId\":\"205\"}");
        tap(shownPopup().getContentView().findViewById(R.id.btn_buy));
        waitUntil("the exchange", () -> coupon.status == 1);
        // The rooms-only coupon goes through flowAdd with room r105-0 for SPU 205.
        assertEquals("r105-0", received("/order/flow/flowAdd").get(0).param("roomId"));
    }
}

package cn.melvono.dy.motv.pay;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.PopupWindow;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.ui.activity.WebActivity;
import cn.melvono.dy.motv.ticket.TicketTestBase;

import com.obvano.jsbridge.core.NativeMethodInjectHelper;

import org.junit.Test;

import java.lang.reflect.Proxy;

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
        WebActivity web = open(new Intent(app, WebActivity.class).putExtra("urls", "https://h5.app.example/pay.html"));
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.webView)).getChildAt(0);
        waitUntil("the handlers", () -> NativeMethodInjectHelper.getInstance().findMethod("SCHYUIInterface", "webOpenNativePay") != null);
        return page;
    }

    /** The page's prompt("schybrid://...") as the web view reports it. */
    private static void bridge(WebView page, String message) {
        try {
            Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
            Object ignore = Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[]{receiver}, (p, m, a) -> null);
            JsPromptResult result = (JsPromptResult) JsPromptResult.class.getConstructor(receiver).newInstance(ignore);
            shadowOf(page).getWebChromeClient().onJsPrompt(page, page.getUrl(), message, "", result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aPagesPaymentGoesToTheStandInsAndStaysUnpaid() {
        State.User user = logIn("13900000071");
        PayUtil.REWARD_ID = -1;
        PayUtil.REDIRECT_URL = false;
        State.Ticket ticket = server.state.issueTicket(server.state.skus.get("300"), user);
        WebView page = page();
        bridge(page, "schybrid://SCHYUIInterface:5/webOpenNativePay?{\"skuId\":\"302\",\"buyNumber\":\"1\",\"payType\":\"3\",\"orderId\":\"\"}");
        waitUntil("the order", () -> received("/pay/directPay").size() == 1);
        settle();
        assertTrue(PayUtil.REDIRECT_URL);
        PayEndpoints.Order order = server.state.area(PayEndpoints.PayState.class).orders.get(0);
        assertEquals(0, order.status);
        assertEquals("302", order.sku.skuId);

        bridge(page, "schybrid://SCHYUIInterface:6/webOpenNativeReward?{\"ticketNo\":\"" + ticket.ticketNo + "\",\"rewardFee\":\"5\"}");
        waitUntil("the reward order", () -> received("/pay/wxpay/reward/confirm").size() == 1);
        waitUntil("the reward id", () -> PayUtil.REWARD_ID != -1);
        assertEquals(1, server.state.ticketsOf(user).size());
    }

    @Test
    public void aPagesCouponExchangeYieldsATicket() {
        State.User user = logIn("13900000072");
        TicketEndpoints.TicketState wallet = server.state.area(TicketEndpoints.TicketState.class);
        TicketEndpoints.CouponKind kind = wallet.keyCodes.values().iterator().next();
        TicketEndpoints.Coupon coupon = wallet.issueCoupon(user, kind);
        WebView page = page();
        bridge(page, "schybrid://SCHYUIInterface:7/openCouponExchangeWindow?{\"couponId\":\"" + coupon.couponId
                + "\",\"couponType\":0,\"spuId\":\"205\"}");
        waitUntil("the sessions", () -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow sessions = shadowOf(app).getLatestPopupWindow();
        tap(sessions.getContentView().findViewById(R.id.btn_buy));
        waitUntil("the answer to the page", () -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:WindVane.onSuccess(7,"));
        State.Ticket ticket = server.state.ticketsOf(user).get(0);
        assertEquals("310", ticket.sku.skuId);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains(ticket.ticketNo));
        assertEquals(1, coupon.status);
    }
}

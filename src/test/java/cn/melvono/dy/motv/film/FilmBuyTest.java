/*
 * Buys as a logged-in user from a film's detail. Tapping buy opens the SKU popup, a screen tag is
 * chosen and quantities are typed into the AddSubView. The tests check the quantity toasts and the
 * extras the pay screen receives. popup() waits until the application's latest popup window is
 * showing and returns its content.
 */
package cn.melvono.dy.motv.film;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pribenix.baseui.view.widget.tagview.TagContainerLayout;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.mvp.ui.activity.VideoDetailActivity;
import com.pribenix.mainticket.widget.AddSubView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Buying from a film's detail: the SKU window, its quantity checks and the way to the pay screen.
 */
public class FilmBuyTest extends FilmTestBase {

    @Test
    public void skuWindowChecksTheQuantityAndOpensPayWithTheChosenSku() {
        logIn("13900000021");
        VideoDetailActivity detail = openDetail("101", "山海之间", "201");
        tap(detail.findViewById(R.id.detail_buy));
        View window = popup();
        // Opening the window asks the server for the SKUs of the film's spu id.
        assertEquals("201", last("/sku/getSkuH").param("spuId"));
        TagContainerLayout screens = window.findViewById(R.id.tag_screen);
        assertEquals("高清版", screens.getTagView(1).getText().toString());
        // Choosing the tag at index 1 selects the SKU that the pay intent later carries as 303.
        tap(screens.getTagView(1));
        AddSubView quantity = window.findViewById(R.id.asv_num);
        // The AddSubView's child at index 1 is the editable number field.
        EditText number = (EditText) quantity.getChildAt(1);

        // With an empty field, buy is refused with a toast and no screen is opened.
        number.setText("");
        tap(window.findViewById(R.id.btn_buy));
        assertEquals("至少购买1张", ShadowToast.getTextOfLatestToast());
        // Typing 5 goes over the limit, and the view brings it down to 2 on the text change alone,
        // before any tap.
        number.setText("5");
        assertEquals("最多可购买2张", ShadowToast.getTextOfLatestToast());
        assertEquals(2, quantity.getNumber());
        // Neither refusal started a screen.
        assertNull(Shadows.shadowOf(detail).getNextStartedActivity());

        tap(window.findViewById(R.id.btn_buy));
        Intent pay = started(detail);
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.PayActivity", pay.getComponent().getClassName());
        assertEquals("303", pay.getStringExtra("skuId"));
        assertEquals("201", pay.getStringExtra("spuId"));
        // The quantity travels as a string extra, "2", the clamped value.
        assertEquals("2", pay.getStringExtra("buyNum"));
    }

    @Test
    public void aSilentFilmsSkuWindowOpensAndChangesScreen() {
        logIn("13900000023");
        VideoDetailActivity detail = openDetail("110", "城市之光", "210");
        tap(detail.findViewById(R.id.detail_buy));
        TagContainerLayout screens = popup().findViewById(R.id.tag_screen);
        tap(screens.getTagView(1));
        // The popup stays open after the screen changes, which shows that choosing another screen
        // for this film does not close it.
        assertTrue(Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void buyFromTheFullScreenTrailerOpensTheSkuWindow() {
        logIn("13900000022");
        VideoDetailActivity detail = openDetail("108", "深海回声", "208");
        ViewGroup pager = detail.findViewById(R.id.ticket_vp);
        waitUntil("the trailer page", () -> pager.findViewById(R.id.fullscreen) != null);
        tap(pager.findViewById(R.id.fullscreen));
        // the full screen player's buy button answers 1002
        Shadows.shadowOf(detail).receiveResult(startedForResult(detail).intent, 1002, new Intent());
        assertNotNull(popup().findViewById(R.id.btn_buy));
        assertEquals("208", last("/sku/getSkuH").param("spuId"));
    }
}
